package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import models.FundDetails
import models.NewFundList
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    lateinit var myContext: Context

    private lateinit var binding: FragmentFundSwitchBinding
    private lateinit var selectedPolicy: PolicyDetails
    private var allPolicies: ArrayList<PolicyDetails> = ArrayList()
    private var currentFundsListAdapter : CurrentFundsListAdapter?= null

    private var grossSwitchOutAmountError:Boolean = false

    private fun setItemValue(selectedItem: String?)
    {
        // The error is cleared on both the field and its layout, so no old message stays on either
        // one.
        requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).error = null
        requireView().findViewById<TextInputLayout>(R.id.tilPolicyNo).error = null

        if(requireView().findViewById<AutoCompleteTextView>(R.id.etPolicyNo).text.toString().isNotBlank()) {
            // The loop does not stop at the first hit, so the last policy with a matching
            // policy_ref wins; with no match, selectedPolicy keeps its earlier value.
            allPolicies.forEach { policy ->
                if (policy.policy_ref == selectedItem!!) {
                    selectedPolicy = policy
                }
            }
            // If no policy_ref matched and selectedPolicy was never set, reading it throws here,
            // and the empty catch ends the method without any dialog or config change.
            try {
                // The case-insensitive match means "Y" and "y" both count as an opus policy; every
                // other value goes through the fund-switch pre-validation call.
                if (!selectedPolicy.is_opus_policy.equals(getString(R.string.y),true)) {
                    callPreValidationAPI(selectedItem!!, "fund-switch")
                } else {

                    // Wheel of life policies cannot switch funds, so only an alert is shown
                    if (selectedPolicy.wheel_of_life.equals(getString(R.string.wheel_of_life),true) ||
                        selectedPolicy.wheel_of_life.equals("WL",true) ||
                        selectedPolicy.wheel_of_life.equals("WOL",true) ||
                        selectedPolicy.wheel_of_life.equals("MaturityBasedStrategy",true)
                    )
                    {
                        displayConfig(1)
                        val utility = DialogUtility()
                        utility.showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.wheel_of_life_policy_alert_msg),
                            resources.getString(R.string.ok),
                            object : OnDialogOptionSelected {
                                override fun onOptionSelected(isPositive: Boolean) {
                                }
                            }
                        )
                    }else{
                        callFundDetailsService(true)
                    }
                }
            } catch (e: Exception) {
            }
        }else{
            displayConfig(1)
        }

    }
    private fun itemSwitchInClicked(itemClicked: NewFundList, btnTitle: String) {
        // Any other button title is ignored.
        when (btnTitle) {
            "EDIT_AMT" -> {
                calculateSwitchInValues(itemClicked)
            }
            "VIEW" -> {
                val fundDetails = FundDetails()
                fundDetails.sfin_code = itemClicked.sfin_code
                fundDetails.fund_name = itemClicked.fund_name
                fundDetails.nav_det = itemClicked.nav
                val utility = DialogUtility()
                utility.displayFundDetails(myContext, fundDetails)
            }
        }
    }
    private fun itemSwitchOutClicked(itemClicked: FundDetails, btnTitle: String) {
        when (btnTitle) {
            "EDIT_CURRENT_AMT" -> {
                calculateSwitchOutValues(itemClicked)
            }
            "VIEW" -> {
                val fundDetails = FundDetails()
                fundDetails.sfin_code = itemClicked.sfin_code
                fundDetails.fund_name = itemClicked.fund_name
                // Switch-out items pass unit_value as nav_det, while switch-in items pass nav.
                fundDetails.nav_det = itemClicked.unit_value
                val utility = DialogUtility()
                utility.displayFundDetails(myContext, fundDetails)
            }
        }
    }

    // Works out the switch-out totals from the current funds list
    private fun calculateSwitchOutValues(itemClicked: FundDetails) {
        Log.d("FS:SwOut itemClicked", itemClicked.toString())
        var totalPercent = 0.toBigDecimal()
        var totalRemainingAmount = 0.toBigDecimal()
        val totalRegularPercent = currentFundsListAdapter?.totalRegularPercent
        // If the adapter is null this parses the string "null", and the BigDecimal constructor
        // throws NumberFormatException.
        val regRemainingAmount = BigDecimal(currentFundsListAdapter?.getTotalRegularAmount(true).toString())
        val totalTopupPercent = currentFundsListAdapter?.totalTopupPercent
        val topUpRemainingAmount = BigDecimal(currentFundsListAdapter?.getTotalTopupAmount(true).toString())
        var selectedType = binding.selectFundType.text.toString()
        // Opus policies switching both fund types add up the regular and top-up totals
        if (selectedType.equals(myContext.getString(R.string.both),true) && selectedPolicy.is_opus_policy.toString().isNotBlank() && selectedPolicy.is_opus_policy.toString().equals(getString(R.string.y),true))
        {
            // For example, 40 + 25 percent gives 65, and 1000.50 + 250 gives 1250.50 remaining.
            totalPercent = totalRegularPercent!!.plus(totalTopupPercent!!)
            totalRemainingAmount = regRemainingAmount.plus(topUpRemainingAmount)

            // These shared values are only written on this branch; otherwise they keep whatever an
            // earlier run stored.
            AppConstants.Constants.REGULAR_SWITCH_OUT_AMOUNT = regRemainingAmount.toString()
            AppConstants.Constants.TOPUP_SWITCH_OUT_AMOUNT = topUpRemainingAmount.toString()
        }else{
            totalPercent = currentFundsListAdapter!!.totalPercent
            totalRemainingAmount = BigDecimal(currentFundsListAdapter!!.getTotalAmount(true).toString())
        }
        // A positive amount or percent leads to the error check; when both are zero, config 4 is
        // shown directly.
        if (
            totalRemainingAmount > 0.toBigDecimal() ||
            totalPercent > 0.toBigDecimal()
        )
        {
            displayAmountError()
            // The flag is read right after displayAmountError(), so whatever that call leaves in
            // it picks config 4 or 5.
            if (grossSwitchOutAmountError) {
                displayConfig(4)
            }else{
                displayConfig(5)
            }
            // Both branches pass the same arguments; only the displayConfig call differs.
            calculateSwitchOutValuesAdd(
                totalPercent,
                totalRegularPercent,
                totalTopupPercent,
                regRemainingAmount,
                topUpRemainingAmount,
                totalRemainingAmount
            )
        } else
        {
            displayConfig(4)
            calculateSwitchOutValuesAdd(
                totalPercent,
                totalRegularPercent,
                totalTopupPercent,
                regRemainingAmount,
                topUpRemainingAmount,
                totalRemainingAmount
            )
        }
    }

}
