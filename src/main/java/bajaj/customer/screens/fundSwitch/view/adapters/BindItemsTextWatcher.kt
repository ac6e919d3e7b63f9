/*
 * Validates one fund's switch-out entry on each keystroke and keeps the FundDetails model and the
 * read-only col6 amount in step with it. The col5 text is a percentage of the fund value, or a
 * rupee amount when amountCalFlag matches the flat-amount string. The amount shown in col6 comes
 * from holder.calculateAmount. Errors are set on col5 by comparing against the fund value in the
 * shared finalFundVal reference and against FUND_SWITCH_AMOUNT_LIMIT. Each pass that is not cut
 * short ends by storing calculated_amount and calling clickListener with "EDIT_CURRENT_AMT".
 */
package bajaj.customer.screens.fundSwitch.view.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import bajaj.customer.screens.R
import bajaj.customer.screens.fundSwitch.view.fragment.FundSwitchFragment
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import models.FundDetails

/**
 * finalFundVal is read through element on every keystroke, so a value changed elsewhere takes
 * effect on the next edit. Some paths dereference element with !!, so it must be set before a
 * number is typed.
 */
class BindItemsTextWatcher constructor(
        private val adapter: CurrentFundsListAdapter,
        private val holder: CurrentFundsListAdapter.ViewHolder,
        private val switchOutFundsList: FundDetails,
        private val col5: EditText,
        private val amountCalFlag: String,
        private val context: Context,
        private val isOpusPolicy: Boolean,
        private val finalFundVal: Ref.ObjectRef<BigDecimal>,
        private val col6: TextView,
        private val clickListener: (FundDetails, String) -> Unit) : TextWatcher {


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.focussedPos = holder.layoutPosition
        // The stale percentage and error are cleared first, so each keystroke is validated from
        // scratch and an error stays only if this pass sets it again.
        switchOutFundsList.percentage = ""
        col5.error = null
        var calculatedAmt = ""
        // Grouping commas are stripped before parsing. Text that is still not a number, such as a
        // lone decimal point or minus sign, is handled like an empty entry.
        val allotedPer = Utility.removeCommaFromString(s.toString()).toBigDecimalOrNull()
        if (!s.isNullOrBlank() && allotedPer != null) {
            switchOutFundsList.percentage = Utility.getFormattedAmount(s.toString())
            // The comparison ignores case. Any flag other than the flat-amount string means
            // percentage mode.
            if (!amountCalFlag.equals(context.getString(R.string.flat_amount_), true)) {
                if (allotedPer > BigDecimal.valueOf(100L)) {
                    // For an opus policy, an error is raised only while the adapter reports no
                    // amount calculated for the fund. For any other policy it is always raised.
                    // The same gate guards every error below.
                    if (!adapter.isAmountCalculatedForFund() && isOpusPolicy) {
                        col5.error = "The percentage should not be greater than 100%"
                        col5.requestFocus()
                    } else if (!isOpusPolicy) {
                        col5.error = "The percentage should not be greater than 100%"
                        col5.requestFocus()
                    }
                }
                // If the computed amount comes back blank, the limit checks below are skipped.
                calculatedAmt = holder.calculateAmount(Utility.removeCommaFromString(s.toString()), finalFundVal.element.toString())
                if (!calculatedAmt.isNullOrBlank()) {
                    // Below the limit only a full switch is valid, so the amount must equal the
                    // fund value. compareTo ignores scale, so 800.00 and 800 count as equal.
                    if (finalFundVal.element!! < FUND_SWITCH_AMOUNT_LIMIT && calculatedAmt.toBigDecimal().compareTo(finalFundVal.element) != 0) {
                        if (!adapter.isAmountCalculatedForFund() && isOpusPolicy) {
                            col5.error = "Amount should be equal to Fund Value"
                            col5.requestFocus()
                        } else if (!isOpusPolicy) {
                            col5.error = "Amount should be equal to Fund Value"
                            col5.requestFocus()
                        }
                    } else if (calculatedAmt.toBigDecimal() < finalFundVal.element && calculatedAmt.toBigDecimal() < FUND_SWITCH_AMOUNT_LIMIT) {
                        // When the fragment rules this fund out, the entry is wiped instead of
                        // flagged. Detaching the watcher stops setText("") from re-entering it.
                        // The re-run on empty text then clears col6 and both stored values and
                        // notifies the listener. Returning keeps this pass from overwriting that
                        // state or notifying twice.
                        if (adapter.frag is FundSwitchFragment && (adapter.frag as FundSwitchFragment).isnotAllowed(switchOutFundsList)) {
                            col5.removeTextChangedListener(this)

                            col5.setText("")
                            col5.addTextChangedListener(this)
                            onTextChanged(col5.text, 0, 0, 0)
                            return
                        } else if (!adapter.isAmountCalculatedForFund() && isOpusPolicy) {
                            col5.error = "Amount should not be less than ${FUND_SWITCH_AMOUNT_LIMIT.toInt()}"
                            col5.requestFocus()
                        } else if (!isOpusPolicy) {
                            col5.error = "Amount should not be less than ${FUND_SWITCH_AMOUNT_LIMIT.toInt()}"
                            col5.requestFocus()
                        }
                    }
                }
                var formattedCalAmt = Utility.getFormattedAmountWithTwoDecimal(calculatedAmt)
                col6.setText(Utility.getFormattedAmount(formattedCalAmt))
            } else {
                // In flat-amount mode the typed value is compared directly with the fund value, so
                // col5 gets a rupee prefix and no fund value is passed to calculateAmount.
                col5.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ", col6.textSize, col6.currentTextColor), null, null, null)

                calculatedAmt = holder.calculateAmount(Utility.removeCommaFromString(s.toString()), null)

                var formattedCalAmt = Utility.getFormattedAmountWithTwoDecimal(calculatedAmt)

                col6.setText(Utility.getFormattedAmount(formattedCalAmt))

                // Typing 1200 against a fund value of 1000 lands here. For an opus policy whose
                // fund value is under the limit, the message asks for the exact fund value
                // instead.
                if (allotedPer > finalFundVal.element) {
                    if (!adapter.isAmountCalculatedForFund() && isOpusPolicy) {
                        if (finalFundVal.element!! < FUND_SWITCH_AMOUNT_LIMIT) {
                            col5.error = "Amount should be equal to Fund Value"
                        } else {
                            col5.error = "Amount should not be greater than Fund Value"
                        }
                        col5.requestFocus()
                    } else if (!isOpusPolicy) {
                        col5.error = "Amount should not be greater than Fund Value"
                        col5.requestFocus()
                    }
                } else {
                    if (finalFundVal.element!! < FUND_SWITCH_AMOUNT_LIMIT && allotedPer.compareTo(finalFundVal.element) != 0) {

                        if (!adapter.isAmountCalculatedForFund() && isOpusPolicy) {
                            col5.error = "Amount should be equal to Fund Value"
                            col5.requestFocus()
                        } else if (!isOpusPolicy) {
                            col5.error = "Amount should be equal to Fund Value"
                            col5.requestFocus()
                        }
                    } else if (allotedPer < finalFundVal.element || allotedPer < FUND_SWITCH_AMOUNT_LIMIT) {
                        // Here the limit check uses the computed amount rather than the typed
                        // value. It uses the same clearing path as percentage mode.
                        if (calculatedAmt.toBigDecimal() < finalFundVal.element && calculatedAmt.toBigDecimal() < FUND_SWITCH_AMOUNT_LIMIT) {

                            if (adapter.frag is FundSwitchFragment && (adapter.frag as FundSwitchFragment).isnotAllowed(switchOutFundsList)) {
                                col5.removeTextChangedListener(this)

                                col5.setText("")
                                col5.addTextChangedListener(this)
                                onTextChanged(col5.text, 0, 0, 0)
                                return
                            } else if (!adapter.isAmountCalculatedForFund() && isOpusPolicy) {
                                col5.error = "Amount should not be less than ${FUND_SWITCH_AMOUNT_LIMIT.toInt()}"
                                col5.requestFocus()
                            } else if (!isOpusPolicy) {
                                col5.error = "Amount should not be less than ${FUND_SWITCH_AMOUNT_LIMIT.toInt()}"
                                col5.requestFocus()
                            }
                        }
                    }
                    // Re-set the text without triggering this watcher again
                    col5.removeTextChangedListener(this)
                    // Spans are dropped and the same characters are put back as a fresh Editable,
                    // with the cursor at the end. This happens for every flat entry not above the
                    // fund value, whether flagged or not.
                    col5.text.clearSpans()
                    col5.text.clear()
                    s.toString().let {
                        col5.setText(Editable.Factory.getInstance().newEditable(it))
                        col5.setSelection(it.length, it.length)
                    }
                    col5.addTextChangedListener(this)

                }
            }
        } else {
            // Empty or non-numeric input clears the shown amount, the prefix and both stored values.
            col6.setText("")
            col5.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            switchOutFundsList.percentage = ""
            switchOutFundsList.calculated_amount = ""
        }
        // The amount is stored comma-free only when col6 shows a value. On the empty path col6 was
        // cleared, so the blank set there is kept.
        if (col6.text.toString().isNotBlank()) {
            switchOutFundsList.calculated_amount = BigDecimal(Utility.removeCommaFromString(calculatedAmt)).toString()
            col6.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ", col6.textSize, col6.currentTextColor), null, null, null)
        } else
            col6.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // The listener is called after flagged entries too, so it sees the model after every
        // keystroke.
        clickListener.invoke(switchOutFundsList, "EDIT_CURRENT_AMT")
    }
}
