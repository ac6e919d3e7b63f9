package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import models.MulLovObj
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {


    private lateinit var binding: FragmentFundSwitchBinding

    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    private var transferFundsListAdapter: TransferFundsListAdapter? = null

    internal var fundTypeAllData: ArrayList<MulLovObj>? = null
    internal var switchOutAllData: ArrayList<MulLovObj>? = null

    private lateinit var selectedPolicy: PolicyDetails

    lateinit var myContext: Context

    // Maps a displayed switch-out value to its key; falls back to the given value.
    private fun getSwitchOutKey(fundTypeStr: String): String {
        var amountCalFlagSwOut = ""
        if (!switchOutAllData.isNullOrEmpty()) {
            val filteredData = switchOutAllData!!.filter {
                it.value.equals(fundTypeStr, true)
            }
            // Matching ignores case, and the first match wins when values repeat; a matched entry
            // with a null key throws.
            if (filteredData.isNotEmpty()) {
                amountCalFlagSwOut = filteredData[0].key!!
            } else {
                amountCalFlagSwOut = fundTypeStr
            }
        } else {
            amountCalFlagSwOut = fundTypeStr
        }
        return amountCalFlagSwOut
    }

    // Maps a displayed fund type to its key; falls back to the given value.
    private fun getFundTypeKey(fundTypeStr: String): String {
        var amountCalFlagSwOut = ""
        if (!fundTypeAllData.isNullOrEmpty()) {
            val filteredData = fundTypeAllData!!.filter {
                it.value.equals(fundTypeStr, true)
            }
            // Matching ignores case, and the first match wins when values repeat; a matched entry
            // with a null key throws.
            if (filteredData.isNotEmpty()) {
                amountCalFlagSwOut = filteredData[0].key!!
            } else {
                amountCalFlagSwOut = fundTypeStr
            }
        } else {
            amountCalFlagSwOut = fundTypeStr
        }
        return amountCalFlagSwOut
    }

    // Y when the gross switch-out amount equals the whole value of the selected fund type, else N.
    private fun getBidPriceValue(
        topUpPremiumFundValue: String,
        regularPremiumFundValue: String,
        selectedFundType: String
    ): String {
        // The shown amount is turned into plain digits before parsing; the rupee prefix is removed
        // and the rest is trimmed.
        val grossSwitchOutAmountVal =
            Utility.removeCommaFromString(
                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
            )
                .removePrefix(
                    getString(R.string.rupees_symbol)
                )
                .trim()
        // Both sides are truncated to whole units before comparing, so "1250.75" and "1250.20"
        // both become 1250 and count as equal; a blank or non-numeric text throws
        // NumberFormatException.
        val grossSwitchOutAmount = BigDecimal(grossSwitchOutAmountVal).toLong()
        val topUpAmount = BigDecimal(topUpPremiumFundValue.trim()).toLong()
        val regularAmount = BigDecimal(regularPremiumFundValue.trim()).toLong()
        // Stays 0 unless both parts are positive, so with top-up 500 and regular 0 the combined
        // case gives Y only for a gross amount of 0.
        var bothAmount = 0L
        if (topUpAmount > 0 && regularAmount > 0) {
            bothAmount = topUpAmount + regularAmount
        }
        // Fund type names are compared ignoring case; any other value is treated as the combined
        // case.
        if (selectedFundType.equals(getString(R.string.regular_fund), true)) {
            return if (grossSwitchOutAmount == regularAmount) {
                getString(R.string.y)
            } else {
                getString(R.string.n)
            }
        } else if (selectedFundType.equals(getString(R.string.top_up_fund), true)) {
            return if (grossSwitchOutAmount == topUpAmount) {
                getString(R.string.y)
            } else {
                getString(R.string.n)
            }
        } else {
            return if (grossSwitchOutAmount == bothAmount) {
                getString(R.string.y)
            } else {
                getString(R.string.n)
            }
        }
    }

    private fun isValidPolicyInput(): Boolean {
        // Clears any earlier error first, so a corrected entry does not keep showing the old
        // message.
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null

        // Whitespace-only input counts as empty.
        if (binding.includePolicyEntry.etPolicyNo.text.toString().isBlank()) {
            binding.includePolicyEntry.tilPolicyNo.error =
                getString(R.string.please_select) + " " + getString(R.string.policy_number)
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            displayConfig(1)
            return false
        }

        return true
    }


    private fun isValid(): Boolean {
        // Clears earlier errors so that only the first failing field shows one. Checks run in
        // order and stop at the first failure.
        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).error = null
        view!!.findViewById<TextInputLayout>(R.id.tilPolicyNo).error = null
        view!!.findViewById<TextInputLayout>(R.id.frmFundType).error = null
        view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).error = null
        // A policy number is treated as missing when it is empty or still shows the please-select
        // placeholder; both cases end in the policy error below.
        if (!TextUtils.isEmpty(view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text) &&
            view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString() != resources.getString(
                R.string.please_select
            )
        ) {
            // The fund type is required only while its layout is visible.
            if (view!!.findViewById<TextInputLayout>(R.id.frmFundType).visibility == View.VISIBLE &&
                TextUtils.isEmpty(view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).text)
            ) {
                view!!.findViewById<TextInputLayout>(R.id.frmFundType).error =
                    getString(R.string.field_cannot_be_empty)
                view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).requestFocus()
                return false
            } else if (TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.selectSwitchOutFund).text)) {
                view!!.findViewById<TextInputLayout>(R.id.frmSwitchOutMethod).error =
                    getString(R.string.please_select) + " " + getString(
                        R.string.switch_out_method
                    ).removeSuffix("*")
                view!!.findViewById<TextInputEditText>(R.id.selectSwitchOutFund).requestFocus()
                return false
            } else if (TextUtils.isEmpty(view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).text)) {
                view!!.findViewById<TextInputLayout>(R.id.frmSwitchInMethod).error =
                    getString(R.string.please_select) + " " + getString(
                        R.string.switch_in_method
                    ).removeSuffix("*")
                view!!.findViewById<AutoCompleteTextView>(R.id.selectSwitchInFund).requestFocus()
                return false
            } else if (view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).text.toString() !=
                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString()
            ) {
                val alertMsg = getString(R.string.gross_amounts_error)
                showAmountAlert(alertMsg)
                return false
            } else if (view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).text.toString() ==
                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchOutAmountVal).text.toString() &&
                view!!.findViewById<AppCompatTextView>(R.id.tvGrossSwitchInAmountVal).text.toString()
                    .removePrefix("₹").trim()
                    .toString() == "0"
            ) {
                val alertMsg = "Gross switch in and gross switch out amount cannot be zero"
                showAmountAlert(alertMsg)
                return false
            }
            // The adapter must already be set here, otherwise the !! throws.
            val isMaturedAmtCalculated = currentFundsListAdapter!!.isAmountCalculatedForFund()
            val isRegularAmtCalculated =
                currentFundsListAdapter!!.isRegularAmountCalculatedForFund()
            val isTopupAmtCalculated = currentFundsListAdapter!!.isTopupAmountCalculatedForFund()
            val isBothAmtCalculated =
                currentFundsListAdapter!!.isTopupAndRegularAmountCalculatedForFund()
            // A null or blank flag skips this check; the flag is compared to Y ignoring case.
            if (!selectedPolicy.is_opus_policy().isNullOrBlank()) {
                if (selectedPolicy.is_opus_policy()
                        .equals(getString(R.string.y), true) && isMaturedAmtCalculated
                ) {
                    val alertMsg = getString(R.string.opus_switch_out_selection_error)
                    showAmountAlert(alertMsg)
                    return false
                }
            }

            // For a Y-flagged policy with the combined fund type, any regular, top-up or combined
            // calculation blocks the switch.
            if (!selectedPolicy.is_opus_policy().isNullOrBlank()) {
                if (selectedPolicy.is_opus_policy().equals(
                        getString(R.string.y), true
                    ) && (binding.selectFundType.text.toString().equals(
                        myContext.getString(R.string.both), true
                    )) && (isBothAmtCalculated || isRegularAmtCalculated || isTopupAmtCalculated)
                ) {
                    val alertMsg = getString(R.string.opus_switch_out_selection_error)
                    showAmountAlert(alertMsg)
                    return false
                }
            }

            // Invalid only when neither the regular nor the top-up total matches its switch-out amount
            if (!selectedPolicy.is_opus_policy()
                    .isNullOrBlank() && selectedPolicy.is_opus_policy()
                    .equals(getString(R.string.y), true) && binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true) && (BigDecimal(
                    Constants.REGULAR_SWITCH_OUT_AMOUNT.toString()
                ) != transferFundsListAdapter?.getTotalRegularAmount(true) && BigDecimal(
                    Constants.TOPUP_SWITCH_OUT_AMOUNT
                ) != transferFundsListAdapter?.getTotalTopupAmount(true))
            ) {
                // Returns false with no alert or field error, unlike the checks above.
                return false
            }

            return true
        }
        view!!.findViewById<TextInputLayout>(R.id.tilPolicyNo).error =
            getString(R.string.please_select) + " " + getString(R.string.policy_number)
        view!!.findViewById<AutoCompleteTextView>(R.id.etPolicyNo).requestFocus()
        displayConfig(1)
        return false
    }


}
