/*
 * Validates and converts what the user types into one fund row's top-up field, as either a
 * percentage of the fund value or a flat amount, chosen by amountCalFlag. Each keystroke parses
 * the text and computes an amount through the row holder's calculateAmount. It checks that amount
 * against the fund value and FUND_SWITCH_AMOUNT_LIMIT, shows the result in a read-only view, and
 * writes it into the shared FundDetails. The listener is then called with "EDIT_CURRENT_AMT".
 * Where the field itself must be rewritten, the watcher detaches itself first so the change does
 * not re-enter onTextChanged.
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
import bajaj.customer.screens.utils.appconstants.AppConstants

import java.math.BigDecimal

import models.FundDetails

/**
 * One instance is bound to one row: col12 is the editable input, col12RO shows the computed
 * amount, and switchOutFundsList is the FundDetails that receives the results.
 */
class TopupTextWatcher(
    private val adapter: CurrentFundsListAdapter,
    private val holder: CurrentFundsListAdapter.ViewHolder,
    private val switchOutFundsList: FundDetails,
    private val col12: EditText,
    private val amountCalFlag: String,
    private val context: Context,
    private val col12RO: TextView,
    private val clickListener: ((FundDetails, String) -> Unit)
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) {
        // Records this row's layout position as the adapter's focussed position before any
        // validation runs.
        adapter.focussedPos=holder.layoutPosition
        var calculatedValue=""
        switchOutFundsList.top_up_percentage = ""
        // Clears any error left by the previous keystroke, so only errors raised by the current
        // text stay visible.
        col12!!.error = null
        // The fund value is parsed from its string form, so the comparisons below use exact
        // decimal values.
        val fundValue = BigDecimal(switchOutFundsList.topup_premium_fund_value.toString())

        // Commas are removed before parsing because BigDecimal rejects grouped text such as
        // "1,500". Text that is not yet a number, such as ".", is handled like an empty field.
        val enteredValue = Utility.removeCommaFromString(s.toString())?.toBigDecimalOrNull()

        if (s.isNullOrBlank() || enteredValue == null) {
            col12RO.text = ""
            // An unusable entry also drops the rupee symbol from the input, and both stored values
            // are reset.
            col12!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            switchOutFundsList.top_up_percentage = ""
            switchOutFundsList.top_up_calculated_amount = ""
        } else {
            // The formatted text is stored under top_up_percentage in both modes, including
            // flat-amount entries.
            switchOutFundsList.top_up_percentage = Utility.getFormattedAmount(s.toString())
            // The match ignores case, and any flag other than the flat-amount string treats the
            // input as a percentage.
            if (!amountCalFlag.equals(context.getString(R.string.flat_amount_), true)) {

                // For example, "150" parses to 150, which is above 100, so the error is set unless
                // the adapter reports the amount as already calculated for the fund.
                if (enteredValue > BigDecimal.valueOf(100) && !adapter.isTopupAmountCalculatedForFund()) {
                    col12!!.error = "The percentage should not be greater than 100%"
                    col12!!.requestFocus()
                }

                // The percentage is passed with commas stripped, together with the fund value, and
                // the result may be blank.
                calculatedValue = holder.calculateAmount(
                    Utility.removeCommaFromString(s.toString()),
                    fundValue.toString()
                )


                if (!calculatedValue.isNullOrBlank()) {
                    val calValue = BigDecimal(calculatedValue)
                    // A fund below the limit can only be switched in full. For example, with a
                    // fund of 800 below the limit, 50% gives 400, which is not equal to 800, so
                    // the error is shown.
                    if (fundValue < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) {
                        // compareTo ignores scale, so 100.0 and 100 count as equal here.
                        if (calValue.compareTo(fundValue) != 0) {
                            if (!adapter.isTopupAmountCalculatedForFund()) {
                                col12!!.error = "Amount should be equal to Fund Value"
                                col12!!.requestFocus()
                            }
                        }
                    } else if (calValue < fundValue) {

                        // This applies only to a fund at or above the limit when the switch is
                        // partial and the amount falls below the limit.
                        if (calValue < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) {
                            // When the fragment's isnotAllowed check is true for this fund, the
                            // entry is wiped instead of being flagged.
                            if (adapter.frag is FundSwitchFragment
                                && (adapter.frag as FundSwitchFragment).isnotAllowed(switchOutFundsList)) {
                                // Detaching first keeps setText("") from re-entering this method.
                                // The watcher is re-attached once the field is cleared.
                                col12!!.removeTextChangedListener(this)
                                col12!!.setText("")
                                col12!!.addTextChangedListener(this)
                            } else {
                                if (!adapter.isTopupAmountCalculatedForFund()) {
                                    col12!!.error =
                                        "Amount should not be less than " + AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT.toInt()
                                    col12!!.requestFocus()
                                }
                            }
                        }
                    }
                }

                // The computed amount is shown in the read-only view with two decimals.
                col12RO.text = Utility.getFormattedAmount(
                    Utility.getFormattedAmountWithTwoDecimal(
                        calculatedValue
                    )
                )
            } else {
                // In flat-amount mode, the rupee symbol is drawn at the start of the input, sized
                // and coloured to match the read-only view.
                col12.setCompoundDrawablesWithIntrinsicBounds(
                    Utility.getSymbol(
                        context,
                        "₹ ",
                        col12RO.textSize,
                        col12RO.currentTextColor
                    ), null, null, null
                )

                // No fund value is passed here because the entry already is the amount.
                calculatedValue = holder.calculateAmount(
                    Utility.removeCommaFromString(s.toString()),
                    null
                )
                col12RO.text = Utility.getFormattedAmount(
                    Utility.getFormattedAmountWithTwoDecimal(
                        calculatedValue
                    )
                )
                if (enteredValue > fundValue) {
                    if (!adapter.isTopupAmountCalculatedForFund()) {
                        col12!!.error = "Amount should not be greater than Fund Value"
                        col12!!.requestFocus()
                    }
                } else {
                    // The rule for small funds matches percentage mode: a fund below the limit
                    // must be switched exactly in full.
                    if (fundValue < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT && enteredValue.compareTo(fundValue) != 0) {
                        if (!adapter.isTopupAmountCalculatedForFund()) {
                            col12!!.error = "Amount should be equal to Fund Value"
                            col12!!.requestFocus()
                        }
                    } else if (enteredValue < fundValue || enteredValue < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) {
                        if (BigDecimal(calculatedValue) < fundValue) {
                            if (BigDecimal(calculatedValue) < AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT) {
                                if (adapter.frag is FundSwitchFragment
                                    && (adapter.frag as FundSwitchFragment).isnotAllowed(switchOutFundsList)) {
                                    col12!!.removeTextChangedListener(this)
                                    col12!!.setText("")
                                    col12!!.addTextChangedListener(this)
                                } else {
                                    if (!adapter.isTopupAmountCalculatedForFund()) {
                                        col12!!.error =
                                            "Amount should not be less than " + AppConstants.Constants.FUND_SWITCH_AMOUNT_LIMIT.toInt()
                                        col12!!.requestFocus()
                                    }
                                }
                            }
                        }
                    }
                    // The text is rewritten with the watcher detached so that setText does not
                    // recurse. The cursor goes back to the end, then the watcher is re-attached.
                    // This runs only when the amount does not exceed the fund value and the
                    // field was not cleared.
                    if (col12!!.text.isNotEmpty()) {
                        col12!!.removeTextChangedListener(this)
                        val sStr = s.toString()
                        col12!!.getText().clearSpans();
                        col12!!.getText().clear();
                        col12.setText(Editable.Factory.getInstance().newEditable(sStr));
                        col12!!.setSelection(sStr.length, sStr.length)
                        col12!!.addTextChangedListener(this)
                    }
                }
            }
        }

        // a cleared field leaves nothing calculated
        if (col12.text.isNullOrBlank()) {
            // This also covers the isnotAllowed branches above: their setText("") ran with the
            // watcher detached, so nothing else reset the stored values.
            col12RO.text = ""
            switchOutFundsList.top_up_percentage = ""
            switchOutFundsList.top_up_calculated_amount = ""
        }

        // store the calculated amount and show the currency symbol when there is one
        if (!col12RO.text.toString().isNullOrBlank()) {
            // The stored amount has its commas stripped and keeps its scale. For example,
            // "1,500.00" is stored as "1500.00".
            switchOutFundsList.top_up_calculated_amount =
                BigDecimal(Utility.removeCommaFromString(calculatedValue)).toString()
                col12RO!!.setCompoundDrawablesWithIntrinsicBounds(
                Utility.getSymbol(
                    context,
                    "₹ ",
                    col12RO.textSize,
                    col12RO.currentTextColor
                ), null, null, null)
        } else {
            // With no amount shown, the symbol is removed so the read-only view appears empty.
            col12RO!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // The listener fires on every change, including cleared fields and entries with errors,
        // and always receives the updated FundDetails.
        clickListener.invoke(switchOutFundsList, "EDIT_CURRENT_AMT")
    }
}
