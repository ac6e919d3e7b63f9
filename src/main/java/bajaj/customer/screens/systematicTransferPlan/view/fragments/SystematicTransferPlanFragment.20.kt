package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.FeesGSTService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.PolicyDetails
import pojo.PreviousSTPReq

// This part of the fragment holds the alert dialogs and the network calls used by the
// systematic transfer plan screen: the amount alert, the fees GST calculation and the
// pre-validation flow that leads to the previous STP request.
class SystematicTransferPlanFragment: Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    companion object {
        fun newInstance(): SystematicTransferPlanFragment {
            return SystematicTransferPlanFragment()
        }
    }

    lateinit var binding: FragmentSystematicTransferPlanBinding
    lateinit var myContext: Context
    lateinit var selectedPolicy: PolicyDetails
    private lateinit var commonGenericRes: CommonGenericRes

    private fun showAmountAlert(msgToDisplay: String) {
        DialogUtility().showFailureAlertDialog(
            myContext, getString(R.string.alert), msgToDisplay,
            resources.getString(R.string.ok), object : OnDialogOptionSelected {
                override fun onYes() {
                    try {
                        // Pressing OK reruns the switch-out handling with the fund text currently
                        // shown. Any exception it throws is discarded, so the dialog still closes.
                        switchOutSpinnerSuccess(binding.newSTPLayout.selectSwitchOutFund.text.toString())
                    }
                    catch (e: Exception){}
                }

                override fun onNo() {
                }
            }
        )
    }


    private fun calculateFessGSTAPI(feesGSTReq: FeesGSTReq) {
        val isInternetAvailable = Utility.isInternetAvailable(requireActivity())
        if (isInternetAvailable == false) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val feesGSTService = FeesGSTService()
            // The launch runs on Main so the catch block can touch the progress view. The request
            // itself runs on IO.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        feesGSTService.callFeesGSTService(feesGSTReq)
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }

    /**
     * The caller must supply a non-empty policy list, and myContext must be a MainActivity,
     * because every progress call casts to it.
     */
    private fun callPreValidationAPI(
        policyNumber: String,
        moduleName: String,
        selectedPolicyObj: List<PolicyDetails>
    ) {
        // Connectivity is checked before the progress is shown, so the offline path only toasts
        // and leaves nothing to hide.
        val isInternetAvailable = Utility.isInternetAvailable(requireActivity())
        if (isInternetAvailable == false) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val req = PreValidationReq()
            // Pre-validation is sent with the CRM source. The later previous STP request uses the
            // customer portal source instead.
            req.setRequestSource(AppConstants.Constants.APPLICATION_SOURCE_CRM)
            req.setPolicyNo(policyNumber)
            req.setModuleName(moduleName)
            val preValidation = getLaViewModel().getPreValidationDetails(req, myContext)
            // The activity is the lifecycle owner here, so this observer stays attached for the
            // activity's lifetime, not the fragment view's.
            preValidation.observe(myContext as MainActivity) { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        commonGenericRes = it.data as CommonGenericRes
                        // status_code is compared as text, so a null code becomes "null" and takes
                        // the failure branch. Both a "200" code and a case-insensitive "Success"
                        // status are needed to go on.
                        if ("200".equals(
                                commonGenericRes.status_code.toString(),
                                true
                            )
                        ) {
                            if ("Success".equals(
                                    commonGenericRes.status.toString(),
                                    true
                                )
                            ) {
                                (myContext as MainActivity).showHideProgress(false)
                                // This match is case-sensitive, so only the exact values
                                // "InvestorSelectableStrategy" or "IS" lead to the previous STP
                                // request. Any other value shows the wheel-of-life alert.
                                if (selectedPolicy.wheel_of_life.equals(
                                        "InvestorSelectableStrategy",
                                        ignoreCase = false
                                    )
                                    || selectedPolicy.wheel_of_life.equals("IS", ignoreCase = false)
                                ) {
                                    // The strategy check reads the selectedPolicy field, while
                                    // this request reads selectedPolicyObj[0], so the list must
                                    // hold at least one policy.
                                    val previousSTPReq = PreviousSTPReq()
                                    previousSTPReq.setCp_id(AppConstants.Constants.CUSTOMER_ID)
                                    previousSTPReq.setPolicy_no(
                                        selectedPolicyObj[0].policy_ref
                                    )
                                    previousSTPReq.setRequest_source(AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL)
                                    // Any opus value other than a case-insensitive match of
                                    // R.string.y is sent as R.string.n, so the flag only ever
                                    // carries one of those two strings.
                                    previousSTPReq.setOpusFlag(
                                        if (selectedPolicyObj[0].is_opus_policy().equals(
                                                getString(R.string.y),
                                                ignoreCase = true
                                            )
                                        ) getString(R.string.y) else getString(R.string.n)
                                    )
                                    getPreviousSTPService(previousSTPReq)
                                } else {
                                    displayConfig(1)
                                    DialogUtility().showFailureAlertDialog(myContext,
                                        getString(R.string.alert),
                                        getString(R.string.wheel_of_life_policy_alert_msg),
                                        resources.getString(R.string.ok),
                                        object : OnDialogOptionSelected {
                                            override fun onYes() {

                                            }

                                            override fun onNo() {
                                            }
                                        })
                                }
                            } else {
                                // A null or blank status_msg falls back to the fixed retry
                                // message, so the dialog never shows empty text.
                                DialogUtility().showFailureAlertDialog(
                                    myContext, myContext.getString(R.string.alert),
                                    commonGenericRes.status_msg?.ifBlank { "Unable to process your request, please retry after sometime." }
                                        ?: "Unable to process your request, please retry after sometime.", myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {
                                        }

                                        override fun onNo() {
                                        }
                                    }
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        } else {
                            DialogUtility().showFailureAlertDialog(
                                myContext, myContext.getString(R.string.alert),
                                commonGenericRes.status_msg?.ifBlank { "Unable to process your request, please retry after sometime." }
                                    ?: "Unable to process your request, please retry after sometime.", myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                    }

                                    override fun onNo() {
                                    }
                                }
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
                    // LOADING shows the progress again in case an earlier emission already hid it.
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }
                    // ERROR only hides the progress and shows no message to the user.
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            }
        }
    }
}
