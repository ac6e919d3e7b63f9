package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener,
    BackDataLossHandler {

    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext: Context
    private var grossSwitchOutAmountError: Boolean = false
    private var grossSwitchInAmountError: Boolean = false
    private lateinit var selectedPolicy: PolicyDetails
    private lateinit var riderDetailsList: List<RiderDetails>

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                // Set on every submit tap, even when validation below then stops the flow.
                AppConstants.Constants.setFragmentOnTransition(getString(R.string.fund_switch))
                var grossSwitchOutValue =
                    Utility.removeCommaFromString(binding.tvGrossSwitchOutAmountVal.text.toString())
                grossSwitchOutValue = grossSwitchOutValue.removePrefix(getString(R.string.rupees_symbol)).trim().
                    toString()
                var grossSwitchInValue =
                    Utility.removeCommaFromString(binding.tvGrossSwitchInAmountVal.text.toString())
                grossSwitchInValue = grossSwitchInValue.removePrefix(getString(R.string.rupees_symbol)).trim().
                    toString()
                // A flagged amount error blocks submission without a dialog; the view only scrolls
                // to the note for that section.
                if (grossSwitchOutAmountError || grossSwitchInAmountError) {
                    // When both amounts are flagged, the switch-out note wins.
                    if (grossSwitchOutAmountError)
                        binding.scrollViewLayout.scrollTo(0, binding.tvSwitchOutFundsNote.y.toInt())
                    else if (grossSwitchInAmountError)
                        binding.scrollViewLayout.scrollTo(0, binding.tvSwitchInFundsNote.y.toInt())
                }
                else {
                    // Compared as text after stripping commas, the rupee prefix and spaces, so "₹
                    // 1,000" equals "1000", but "1000.00" does not equal "1000".
                    if (grossSwitchOutValue != grossSwitchInValue) {
                        DialogUtility().showFailureAlertDialog(
                            myContext, getString(R.string.alert),
                            getString(R.string.gross_switch_out_amount_is_not_equal_to_gross_switch_in_amount),
                            resources.getString(R.string.ok),
                            FundSwitchOnClickDialogOption()
                        )
                    } else {
                        // isValid() runs only when the policy input passes, because &&
                        // short-circuits.
                        if (isValidPolicyInput() && isValid()) {
                            proceedToSummary()
                        }
                    }
                }
            }
            R.id.tvPolicyInfoIcon -> {
                // The rider lookup runs on every tap, before the policy input is checked.
                callRiderDetailsAPI(binding.includePolicyEntry.etPolicyNo.text.toString())
                if (isValidPolicyInput()) {
                    DialogUtility().policyInfoAlert(myContext, selectedPolicy, riderDetailsList)
                }
            }
        }
    }
}
