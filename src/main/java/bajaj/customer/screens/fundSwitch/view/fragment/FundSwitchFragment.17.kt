package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.fundSwitch.view.adapters.TransferFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import models.FundDetails
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    private lateinit var binding: FragmentFundSwitchBinding

    private var currentFundsListAdapter: CurrentFundsListAdapter? = null
    private var grossSwitchInAmountError: Boolean = false;
    private var grossSwitchOutAmountError: Boolean = false;
    lateinit var myContext: Context
    private lateinit var selectedPolicy: PolicyDetails
    private var transferFundsListAdapter: TransferFundsListAdapter? = null
    lateinit var policyDropdownValues: ArrayList<String>

    /**
     * Both error labels are hidden first, and each flag is recomputed only while its section is
     * visible. A hidden section keeps the flag's previous value.
     */
    private fun displayAmountError() {
        binding.tvGrossSwitchOutAmountError.visibility = View.GONE
        binding.tvGrossSwitchInAmountError.visibility = View.GONE
        if (binding.hsFunds.visibility == View.VISIBLE) {
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true)
            ) {
                // A null opus flag becomes the text "null". That text is not blank and does not
                // match "y", so it falls back to the single combined check.
                if (selectedPolicy.is_opus_policy().toString().isNotBlank()) {
                    if (selectedPolicy.is_opus_policy().toString()
                            .equals(getString(R.string.y), true)
                    ) {
                        // Opus policies with fund type "both" must pass the regular and the top-up
                        // checks separately. Failing either sets the error.
                        grossSwitchOutAmountError =
                            (!currentFundsListAdapter!!.enteredRegularValuesAreCorrect() ||
                                    !currentFundsListAdapter!!.enteredTopUpValuesAreCorrect()
                                    )

                    } else
                        grossSwitchOutAmountError =
                            !currentFundsListAdapter!!.enteredValuesAreCorrect()
                } else {
                    grossSwitchOutAmountError =
                        !currentFundsListAdapter!!.enteredValuesAreCorrect()
                }
            } else {
                grossSwitchOutAmountError =
                    !currentFundsListAdapter!!.enteredValuesAreCorrect()
            }

        }

        if (binding.hsSwitchInFunds.visibility == View.VISIBLE) {
            if (binding.selectFundType.text.toString()
                    .equals(myContext.getString(R.string.both), true)
            ) {
                if (selectedPolicy.is_opus_policy().toString().isNotBlank()) {
                    if (selectedPolicy.is_opus_policy().toString()
                            .equals(getString(R.string.y), true)
                    ) {
                        // This mirrors the switch-out rule above for the switch-in funds: opus
                        // with "both" checks regular and top-up separately.
                        grossSwitchInAmountError =
                            (!transferFundsListAdapter!!.enteredRegularValuesAreCorrect() ||
                                    !transferFundsListAdapter!!.enteredTopUpValuesAreCorrect()
                                    )
                    } else
                        grossSwitchInAmountError =
                            !transferFundsListAdapter!!.enteredValuesAreCorrect()
                } else {
                    grossSwitchInAmountError =
                        !transferFundsListAdapter!!.enteredValuesAreCorrect()
                }
            } else {
                grossSwitchInAmountError =
                    !transferFundsListAdapter!!.enteredValuesAreCorrect()
            }
        }
    }

    override fun isDataLoss(): Boolean {
        if (isDataAdded()) {
            // Returning true means a confirmation is now showing. Leaving the screen happens only
            // on Yes. No keeps the user here with the entered data.
            DialogUtility().showAlertDialogWithTwoControls(myContext,
                getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                getString(R.string.yes),
                getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {

                    }
                })
            return true
        } else {
            return false
        }

    }

    private fun isDataAdded(): Boolean {
        // Either way, data counts as entered only when both the policy number and the switch-out
        // fund are non-blank. With a blank policy number, the fund field is never read.
        return if (policyDropdownValues.size == 1) {
            if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank()) {
                false
            } else if (requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).text.toString().trim().isBlank()) {
                false
            } else true
        } else {
            if (binding.includePolicyEntry.etPolicyNo.text.toString().trim().isBlank()) {
                false
            } else if (requireView().findViewById<TextInputEditText>(R.id.selectSwitchOutFund).text.toString().trim().isBlank()) {
                false
            } else true
        }
    }

    /**
     * Expects currentFundsListAdapter to be set already, or the !! calls throw. A blank or null
     * opus flag always yields false.
     */
    fun isnotAllowed(switchOutFundsList: FundDetails): Boolean {

        val isAmountCalculated = currentFundsListAdapter!!.isAmountCalculatedForFund()
        val isRegularAmountCalculated = currentFundsListAdapter!!.isRegularAmountCalculatedForFund()
        val isTopupAmountCalculated = currentFundsListAdapter!!.isTopupAmountCalculatedForFund()
        val isTopupRegularAmount = currentFundsListAdapter!!.isTopupAndRegularAmountCalculatedForFund()
        if (!selectedPolicy.is_opus_policy().isNullOrBlank()) {
            if (selectedPolicy.is_opus_policy().equals(getString(R.string.y), true)) {
                // For an opus "y" policy, any calculated amount blocks the action, whatever the
                // fund type.
                if (isAmountCalculated) {
                    return true
                }
            }
        }
        if (!selectedPolicy.is_opus_policy().isNullOrBlank()) {
            if (selectedPolicy.is_opus_policy()
                    .equals(getString(R.string.y), true)
            ) {
                if (binding.selectFundType.text.toString()
                        .equals(myContext.getString(R.string.both), true)
                ) {
                    // With fund type "both", a calculated regular, top-up or combined amount also
                    // blocks it.
                    if (isTopupRegularAmount || isRegularAmountCalculated || isTopupAmountCalculated) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        // The network check runs before the progress indicator is shown, so going offline never
        // leaves it visible.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)
        val req = PreValidationReq()
        req.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        req.policyNo = policyNumber
        req.moduleName = moduleName

        var laViewModel: LAViewModel = getLaViewModel()
        val preValidationDetails = laViewModel.getPreValidationDetails(req, myContext)
        // The observer is bound to the activity's lifecycle, so results keep arriving while the
        // activity is alive.
        preValidationDetails.observe(myContext as MainActivity, Observer<Resource> { resource ->
            onPreValidationResult(this, resource)
        })


    }
}
