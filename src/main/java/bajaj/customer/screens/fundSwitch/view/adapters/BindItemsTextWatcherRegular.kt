/*
 * Mirrors BindItemsTextWatcher for a fund's regular-premium entry in col11, with the computed
 * amount shown in col11RO. The fund value is rebuilt from regular_premium_fund_value on every
 * keystroke rather than read from a shared reference. Results go into regular_percentage and
 * regular_calculated_amount. Errors are gated only by the adapter's
 * isRegularAmountCalculatedForFund, with no split by policy type. Each pass that is not cut short
 * notifies clickListener with "EDIT_CURRENT_AMT".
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

import models.FundDetails

class BindItemsTextWatcherRegular constructor(
        private val adapter: CurrentFundsListAdapter,
        private val holder: CurrentFundsListAdapter.ViewHolder,
        private val switchOutFundsList: FundDetails,
        private val col11: EditText,
        private val amountCalFlag: String,
        private val context: Context,
        private val col11RO: TextView,
        private val clickListener: (FundDetails, String) -> Unit) : TextWatcher {


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.focussedPos = holder.layoutPosition
        switchOutFundsList.regular_percentage = ""
        col11.error = null
        var calculatedAmt = ""
        // The BigDecimal constructor throws on non-numeric text, so the model's regular fund value
        // must be numeric before editing starts.
        val finalFundVal = BigDecimal(switchOutFundsList.regular_premium_fund_value.toString())
        if (!s.isNullOrBlank()) {
            // Text that is still non-numeric after commas are removed, such as a lone ".", re-runs
            // this method on an empty string. That run takes the clearing branch and notifies the
            // listener. Returning its result ends this pass, so nothing is set or notified twice.
            val allotedPer = Utility.removeCommaFromString(s.toString())?.toBigDecimalOrNull() ?: return onTextChanged("", start, before, count)
            switchOutFundsList.regular_percentage = Utility.getFormattedAmount(s.toString())
            // Any flag other than the flat-amount string, compared without regard to case, means
            // col11 holds a percentage of the fund value.
            if (!amountCalFlag.equals(context.getString(R.string.flat_amount_), true)) {
                if (allotedPer > BigDecimal.valueOf(100L)) {
                    // Every error in this watcher is raised only while the adapter reports no
                    // regular amount calculated for the fund.
                    if (!adapter.isRegularAmountCalculatedForFund()) {
                        col11.error = "The percentage should not be greater than 100%"
                        col11.requestFocus()
                    }
                }
                calculatedAmt = holder.calculateAmount(Utility.removeCommaFromString(s.toString()), finalFundVal.toString())
                if (!calculatedAmt.isNullOrBlank()) {
                    // Below the limit the amount must equal the fund value exactly. compareTo
                    // ignores scale, so 800.00 and 800 are equal.
                    if (finalFundVal < FUND_SWITCH_AMOUNT_LIMIT && calculatedAmt.toBigDecimal().compareTo(finalFundVal) != 0) {
                        if (!adapter.isRegularAmountCalculatedForFund()) {
                            col11.error = "Amount should be equal to Fund Value"
                            col11.requestFocus()
                        }
                    } else if (calculatedAmt.toBigDecimal() < finalFundVal && calculatedAmt.toBigDecimal() < FUND_SWITCH_AMOUNT_LIMIT) {
                        // If the fragment rules this fund out, the entry is cleared with the
                        // watcher detached and this method re-runs on the empty text. Returning
                        // keeps col11RO and the model from being overwritten afterwards.
                        if (adapter.frag is FundSwitchFragment && (adapter.frag as FundSwitchFragment).isnotAllowed(switchOutFundsList)) {
                            col11.removeTextChangedListener(this)

                            col11.setText("")
                            col11.addTextChangedListener(this)
                            onTextChanged(col11.text, 0, 0, 0)
                            return
                        } else if (!adapter.isRegularAmountCalculatedForFund()) {
                            col11.error = "Amount should not be less than ${FUND_SWITCH_AMOUNT_LIMIT.toInt()}"
                            col11.requestFocus()
                        }
                    }
                }
                var formattedCalAmt = Utility.getFormattedAmountWithTwoDecimal(calculatedAmt)
                col11RO.setText(Utility.getFormattedAmount(formattedCalAmt))
            } else {
                // Flat-amount mode compares the typed value directly with the fund value. For
                // example, 1500.5 against a fund value of 1500 is flagged as greater than the fund
                // value.
                col11.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ", col11RO.textSize, col11RO.currentTextColor), null, null, null)

                calculatedAmt = holder.calculateAmount(Utility.removeCommaFromString(s.toString()), null)
                var formattedCalAmt = Utility.getFormattedAmountWithTwoDecimal(calculatedAmt)
                col11RO.setText(Utility.getFormattedAmount(formattedCalAmt))

                if (allotedPer > finalFundVal) {
                    if (!adapter.isRegularAmountCalculatedForFund()) {
                        col11.error = "Amount should not be greater than Fund Value"
                        col11.requestFocus()
                    }
                } else {
                    if (finalFundVal < FUND_SWITCH_AMOUNT_LIMIT && allotedPer.compareTo(finalFundVal) != 0) {
                        if (!adapter.isRegularAmountCalculatedForFund()) {
                            col11.error = "Amount should be equal to Fund Value"
                            col11.requestFocus()
                        }
                    } else if (allotedPer < finalFundVal || allotedPer < FUND_SWITCH_AMOUNT_LIMIT) {
                        if (calculatedAmt.toBigDecimal() < finalFundVal && calculatedAmt.toBigDecimal() < FUND_SWITCH_AMOUNT_LIMIT) {
                            if (adapter.frag is FundSwitchFragment && (adapter.frag as FundSwitchFragment).isnotAllowed(switchOutFundsList)) {
                                col11.removeTextChangedListener(this)

                                col11.setText("")
                                col11.addTextChangedListener(this)
                                onTextChanged(col11.text, 0, 0, 0)
                                return
                            } else if (!adapter.isRegularAmountCalculatedForFund()) {
                                col11.error = "Amount should not be less than ${FUND_SWITCH_AMOUNT_LIMIT.toInt()}"
                                col11.requestFocus()
                            }
                        }
                    }
                    // Re-set the text without triggering this watcher again
                    col11.removeTextChangedListener(this)
                    // The same characters go back as a fresh Editable without spans, with the
                    // cursor at the end. This happens for every flat entry not above the fund
                    // value.
                    col11.text.clearSpans()
                    col11.text.clear()
                    s.toString().let {
                        col11.setText(Editable.Factory.getInstance().newEditable(it))
                        col11.setSelection(it.length, it.length)
                    }
                    col11.addTextChangedListener(this)


                }
            }
        } else {
            col11RO.setText("")
            col11.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            switchOutFundsList.regular_percentage =""
            switchOutFundsList.regular_calculated_amount =""
        }
        // regular_calculated_amount is set from the comma-free calculatedAmt only when col11RO
        // shows something, so the blank from the empty path is kept.
        if (col11RO.text.toString().isNotBlank()) {
            switchOutFundsList.regular_calculated_amount = BigDecimal(Utility.removeCommaFromString(calculatedAmt)).toString()
            col11RO.setCompoundDrawablesWithIntrinsicBounds(Utility.getSymbol(context, "₹ ", col11RO.textSize, col11RO.currentTextColor), null, null, null)

        } else
            col11RO.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Reached on every pass not cut short, including flagged ones, so the listener sees the
        // model after each keystroke.
        clickListener.invoke(switchOutFundsList, "EDIT_CURRENT_AMT")
    }
}
