/*
 * Validates the partial-withdrawal amount as the user types and keeps the fragment's fields in
 * step. On each text change, onTextChanged reads the selected withdrawal method and the
 * flat-amount field's hint to decide whether the entry is a flat rupee amount or a percentage. It
 * checks the entry against the 5000 minimum, the 100% cap and the fragment's total fund value,
 * writes errors onto the input layouts, and copies the resulting amount into withdrawalAmtET. It
 * then either hands off to the fragment's wheelOfLifeFlow or passes the method and amount to the
 * fund list adapter and resets that list from the backup. All state lives in the fragment and its
 * binding; the watcher holds only the fragment reference.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import models.FundDetails
import models.PolicyDetails
import java.math.BigDecimal
import java.util.Locale

//region class Contains On Text changed methods

class PartialWithdrawalTextWatcher(private val fragment: PartialWithdrawalIndianFragment) : TextWatcher {


    /**
     * Drops any drawable from flatAmountET before each edit; onTextChanged puts the rupee symbol
     * back only when the entry is a flat amount and a method is selected, so in percentage mode or
     * when cleared the field stays without it.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        fragment.binding.apply {
            flatAmountET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Runs the whole validation on every keystroke. Order matters: withdrawalAmtET is rewritten in
     * the first half, and the adapter code at the end reads that field back, so the adapter gets
     * the amount just derived from textEntered.
     */
    override fun onTextChanged(
        textEntered: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        fragment.binding. apply {
            // Method errors are cleared up front so they remain only while the check below still
            // finds no method selected.
            withdrawalMethod.error = null
            selectWithdrawalMethod.error = null

            if (!textEntered.isNullOrBlank()) {

                // check if a withdrawal method was selected
                if (selectWithdrawalMethod.text.toString().isBlank()) {  // check if no entry was made
                    //if  yes prompt the error

                    withdrawalMethod.error = fragment.getString(R.string.please_select) + " " + fragment.getString( R.string.withdrawal_method).lowercase(Locale.ROOT).removeSuffix("*")
                    // Nothing else in this branch runs, so no amount is computed or copied; the
                    // wheel-of-life and adapter code after the if/else still runs.
                    selectWithdrawalMethod.requestFocus()

                }
                //else do below operations
                else {
                    // The hint, with a trailing asterisk removed, sets the mode: when it matches
                    // the flat_amount_ string, ignoring case, the entry is a rupee amount;
                    // otherwise it is treated as a percentage and converted through
                    // calculateAmount.
                    if( flatAmountTIL.hint!!.toString().removeSuffix("*").equals(fragment.getString(R.string.flat_amount_),true)) {
                        val str = Utility.removeCommaFromString(textEntered.toString())
                        flatAmountET.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_rupee_symbol,
                            0,
                            0,
                            0
                        )
                        withdrawalAmtET.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_rupee_symbol,
                            0,
                            0,
                            0
                        )
                        // Policies whose is_opus_policy equals the y string, ignoring case, are
                        // checked only against the 5000 minimum and then passed to
                        // validatePartialWithdrawal; other policies are also capped by
                        // calculateTotalFundValue and do not reach validatePartialWithdrawal here.
                        if ((fragment.policySelected as PolicyDetails).is_opus_policy
                                .equals(fragment.getString(R.string.y), ignoreCase = true)
                        ) {
                            // For example 5000 clears the errors and is validated, while 4999 sets
                            // the minimum error and refocuses the field.
                            if (str.toDouble() >= 5000 && str.toDouble() > 0) {
                                fragment.binding.flatAmountTIL.error = null
                                fragment.binding.flatAmountET.error = null
                                fragment.validatePartialWithdrawal(str)
                            } else if (str.toDouble() < 5000 || str.toDouble() == 0.0) {
                                fragment.binding.flatAmountTIL.error =
                                    "Withdrawal amount must be minimum 5000."
                                fragment.binding.flatAmountET.requestFocus()
                            } else {
                                fragment.binding.flatAmountTIL.error = null
                                fragment.binding.flatAmountET.error = null
                            }
                        } else {
                            // Example: with a total fund value of 5500, 4000 fails the minimum,
                            // 6000 fails the fund cap and 5200 clears both errors.
                            if (str.toDouble() < 5000 || str.toDouble() == 0.0) {
                                fragment.binding.flatAmountTIL.error =
                                    "Withdrawal amount must be minimum 5000."
                                fragment.binding.flatAmountET.requestFocus()
                            } else if (str.toDouble() >= 5000 && str.toDouble() > fragment.calculateTotalFundValue()
                                    .toDouble()
                            ) {
                                fragment.binding.flatAmountTIL.error =
                                    "Withdrawal Amount should not be greater than Total Eligible Fund Value."
                                fragment.binding.flatAmountET.requestFocus()
                            } else {
                                fragment.binding.flatAmountTIL.error = null
                                fragment.binding.flatAmountET.error = null
                            }
                        }
                        // The flat amount is copied into withdrawalAmtET, formatted by
                        // Utility.getFormattedAmount, whether or not it passed the checks above.
                        fragment.binding.withdrawalAmtET.setText(
                            Utility.getFormattedAmount(
                                str
                            )
                        )
                    }else{
                        // In percentage mode the rupee amount comes from fragment.calculateAmount,
                        // given the entered value and the total fund value; the !! means a null
                        // result throws here.
                        val amountValue = fragment.calculateAmount(
                            Utility.removeCommaFromString(textEntered.toString()),
                            fragment.calculateTotalFundValue().toString()
                        )!!

                        flatAmountET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        withdrawalAmtET.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_rupee_symbol,
                            0,
                            0,
                            0
                        )
                        // str keeps the typed percentage for the 0 to 100 checks, while
                        // amountValue carries the derived rupee amount used for the minimum and
                        // fund checks.
                        val str = Utility.removeCommaFromString(textEntered.toString())
                        if ((fragment.policySelected as PolicyDetails).is_opus_policy
                                .equals(fragment.getString(R.string.y), ignoreCase = true)
                        ) {
                            // For opus policies only the derived amount is checked, and
                            // validatePartialWithdrawal receives amountValue rather than the typed
                            // percentage.
                            if (amountValue.toDouble() >= 5000 && amountValue.toDouble() > 0) {
                                fragment.binding.flatAmountTIL.error = null
                                fragment.binding.flatAmountET.error = null
                                fragment.validatePartialWithdrawal(amountValue.toString())

                            } else if (amountValue.toDouble() < 5000 || amountValue.toDouble() == 0.0) {
                                fragment.binding.flatAmountTIL.error =
                                    "Withdrawal amount must be minimum 5000."
                                fragment.binding.flatAmountET.requestFocus()
                            } else {
                                fragment.binding.flatAmountTIL.error = null
                                fragment.binding.flatAmountET.error = null
                            }
                        } else {
                            // Percentage errors go on flatAmountTIL, so 150 gives the over-100%
                            // error and 0 the above-0% error; amount errors below go on
                            // withdrawalAmtTIL, so both fields can show an error at once.
                            if (str.toDouble() > 100) {
                                fragment.binding.flatAmountTIL.error =
                                    "The percentage should not be greater than 100%."
                                fragment.binding.flatAmountET.requestFocus()

                            } else if (str.toDouble() == 0.0) {
                                fragment.binding.flatAmountTIL.error =
                                    "The percentage should be greater than 0%."
                                fragment.binding.flatAmountET.requestFocus()

                            } else {
                                fragment.binding.flatAmountTIL.error = null
                                fragment.binding.flatAmountET.error = null
                            }

                            // The fund-value cap is tested before the minimum, so an amount that
                            // is both above the fund value and under 5000 shows only the
                            // fund-value error.
                            if (amountValue.toDouble() > fragment.calculateTotalFundValue()
                                    .toDouble()
                            ) {
                                fragment.binding.withdrawalAmtTIL.error =
                                    "Withdrawal Amount should not be greater than Total Eligible Fund Value."
                            } else if (amountValue.toDouble() < 5000 || amountValue.toDouble() == 0.0) {
                                fragment.binding.withdrawalAmtTIL.error =
                                    "Withdrawal amount must be minimum 5000."
                            } else {
                                fragment.binding.withdrawalAmtTIL.error = null
                            }
                        }

                        // withdrawalAmtET receives the derived amount, formatted, even when a
                        // check above failed.
                        withdrawalAmtET.setText(Utility.getFormattedAmount((amountValue)))
                    }
                }
            } else {
                // An empty or blank entry resets both fields' drawables and errors and empties
                // withdrawalAmtET, so the adapter step below has no amount to pass on.
                flatAmountET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                withdrawalAmtET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                flatAmountTIL.error = null
                flatAmountET.error = null
                withdrawalAmtTIL.error = null
                withdrawalAmtET.error = null
                withdrawalAmtET.setText("")
            }
            // When the investment option text equals wheel_of_life, ignoring case, the watcher
            // hands control to wheelOfLifeFlow and returns, skipping the adapter update below.
            if (!fragment.binding.investmentOptValTV.text.isNullOrBlank()) {
                val investmentOpt = fragment.binding.investmentOptValTV.text.toString()
                if (investmentOpt.equals(
                        fragment.myContext.getString(R.string.wheel_of_life),
                        ignoreCase = true
                    )
                ) {
                    fragment.wheelOfLifeFlow()
                    return
                }
            }
            // The adapter is updated only when fund details exist and a method is selected.
            // methodForCalc is called before amountForCalc, and amountForCalc runs only when
            // withdrawalAmtET holds text that BigDecimal can parse after
            // Utility.removeCommaFromString.
            if (fragment.fundDetailRes != null) {
                if (selectWithdrawalMethod.text.toString().isNotBlank() && fragment.fundDetailRes!!.fund_details.isNullOrEmpty().not()) {

                    fragment.indianWithdrawalOptionListAdapter.methodForCalc(selectWithdrawalMethod.text.toString())
                    if (withdrawalAmtET.text.toString().isNotBlank()) {
                        fragment.indianWithdrawalOptionListAdapter.amountForCalc(
                            BigDecimal(
                                Utility.removeCommaFromString(withdrawalAmtET.text.toString())
                            )
                        )
                    }

                    // refresh the whole fund details list with the backup list data
                    val backupObj = fragment.getBackupObj()
                    // The adapter's list is replaced with the fragment's backup fund details. The
                    // net payable label is then reset to the rupee symbol followed by 0, and the
                    // total fund label is emptied.
                    if (backupObj != null && backupObj.fund_details.isNullOrEmpty()
                            .not()
                    ) {

                        fragment.indianWithdrawalOptionListAdapter.updateDataList(backupObj.fund_details as ArrayList<FundDetails>)

                        fragment.binding.tvNetPayableAmountVal.text =
                            "${fragment.getString(R.string.rupees_symbol)} 0"
                        fragment.requireView().findViewById<AppCompatTextView>(R.id.totalFundValTV).text =
                            ""

                    }
                }
            }
        }
    }

    /**
     * Left empty; all handling happens in onTextChanged and beforeTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {

    }

}

//endregion
