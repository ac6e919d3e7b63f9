package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pojo.SendDGHOTPReq
import pojo.SubmitRevivalDGHResponseReq

class DGHComboDynamicFragment : Fragment(),View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,BackDataLossHandler,CallBackHandler {

    lateinit var myContext:Context
    lateinit var submitRevivalDGHResponseReqObj:SubmitRevivalDGHResponseReq

    private val policyList: ArrayList<PayPremiumPolicyList> = arrayListOf()
    /**
     * Failure dialog with a single OK button; the choice is ignored.
     */
    private fun displayAlert(description:String, title:String){
        val dialogUtility=DialogUtility()
        dialogUtility.showFailureAlertDialog(myContext,title, description,resources.getString(R.string.ok),object:OnDialogOptionSelected{
            override fun onDialogOptionSelected(isPositive: Boolean, caller: String) {
            }
        })
    }

    private fun onProcessBtnClick(){
        try{
            val QDGHPolList=policyList.filter{
                it.is_opus_pol.equals(getString(R.string.y),false)
            }

            // The transition label is set before the OTP request, so it applies whether or not the
            // request succeeds.
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.dgh_questions))
            callSendDGHOTP()
        }catch (e:Exception){
            // Any exception while preparing or sending is only logged; the user sees nothing.
            Log.d("DGH Frag","DGH Frag Exception")
        }
    }

    private fun callSendDGHOTP() {
        // The offline check runs before the spinner is shown, so an early return leaves no
        // progress indicator to hide.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext!!,
                myContext.resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext  as MainActivity).showHideProgress(true)
        val sendDGHOTPReq = SendDGHOTPReq()
        sendDGHOTPReq.p_application = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        sendDGHOTPReq.p_mobile_no = AppConstants.Constants.MOBILE_NO
        sendDGHOTPReq.p_reg_flag = "DGH_OTP"
        sendDGHOTPReq.p_login_id = preparePayload().policy_no
        val laData =
            getLaViewModel().sendDghOTP(sendDGHOTPReq,myContext )
        // Observes with the activity as lifecycle owner, so the observer lives as long as
        // MainActivity, not this fragment's view.
        laData.observe(myContext as MainActivity,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val sendDGHOTPResponse: DghOTPRes =
                            it.data as DghOTPRes
                        // Two checks: a non-200 code goes to validateServiceErrors, while 200
                        // without "Success" goes to validateServiceFailure. Both compare
                        // case-insensitively, and a null field becomes "null", which fails.
                        if ("200".equals(sendDGHOTPResponse.status_code.toString(), ignoreCase = true)){
                            if ("Success".equals(sendDGHOTPResponse.status.toString(), ignoreCase = true)) {
                                (myContext  as MainActivity).showHideProgress(false)
                                navigateToVerifyDGHOTP(sendDGHOTPResponse,preparePayload())
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    sendDGHOTPResponse.status_code.toString(),
                                    sendDGHOTPResponse.status_msg!!
                                )
                                (myContext  as MainActivity).showHideProgress(false)

                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                sendDGHOTPResponse.status_code.toString(),
                                sendDGHOTPResponse.status_msg!!
                            )
                            (myContext  as MainActivity).showHideProgress(false)

                        }
                    }
                    Status.LOADING -> (myContext  as MainActivity).showHideProgress(
                        true
                    )
                    // An ERROR result only hides the spinner and shows no message here.
                    Status.ERROR -> (myContext  as MainActivity).showHideProgress(
                        false
                    )
                }
            })
    }

    private fun navigateToVerifyDGHOTP(sendDGHOTPResponse:DghOTPRes,submitRevivalDGHObj: SubmitRevivalDGHResponseReq){
        AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.dgh_otp))
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.otp_text_arg),
            sendDGHOTPResponse.status_msg
        )

        bundle.putString(
            getString(R.string.mobile_no_for_otp),
            AppConstants.Constants.MOBILE_NO
        )
        bundle.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.dgh_otp)
        )
        bundle.putString(getString(R.string.STATUS_MSG),sendDGHOTPResponse.status_msg)
        val gson = Gson()
        // The pending DGH request travels to the OTP screen and comes back via onActionCompleted
        bundle.putString(getString(R.string.dgh_request), gson.toJson(submitRevivalDGHObj))
        // This fragment is passed as the callback, so OTP completion returns to onActionCompleted.
        // The response must carry expiryTime and resendEnableTime, or the !! throws.
        val fragment = OtpFragment(
            null,
            this, sendDGHOTPResponse.expiryTime!!, sendDGHOTPResponse.resendEnableTime!!
        )
        fragment.arguments = bundle
        NavUtil.navWithBackStack(
            myContext,
            fragment,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Only a Boolean true with a non-null third argument starts the submit; any other result is
     * ignored. The third argument must be the SubmitRevivalDGHResponseReq, or the cast throws.
     */
    override fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any?) {
        if (isSuccess is Boolean && isSuccess && anotherObjToPass != null) {
            val submitRevivalDGHObj:SubmitRevivalDGHResponseReq= anotherObjToPass as SubmitRevivalDGHResponseReq
            // Stored before submitting, so the confirmed request stays on the fragment after the
            // OTP screen returns.
            this@DGHComboDynamicFragment.submitRevivalDGHResponseReqObj = submitRevivalDGHObj
            proceedToSubmitDGH(submitRevivalDGHObj)
        }

    }

    private fun proceedToSubmitDGH(submitRevivalDGHObj:SubmitRevivalDGHResponseReq) {
        if (!Utility.isInternetAvailable(myContext as MainActivity)) {
            Utility.toast(myContext as MainActivity, myContext.resources.getString(R.string.label_network_error))
            return
        }

        val revivalServices = RevivalServices()
        (myContext  as MainActivity).showHideProgress(true)
        // The launch runs on Main so the catch block can touch the UI, and only the service call
        // moves to IO. Any exception there hides the spinner and shows the generic message.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    submitRevivalDGH(
                        revivalServices,
                        submitRevivalDGHObj
                    )
                }
            } catch (ex: Exception) {
                (myContext  as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext as MainActivity, "",
                    getString(R.string.unable_to_complete_operation)
                )
            }
        }
    }
}
