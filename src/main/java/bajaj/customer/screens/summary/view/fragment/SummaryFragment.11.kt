package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.MandateRegistrationService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.api_calls.PartialWithdrawalService
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.SendOTPResNew
import pojo.OTPData
import pojo.PartialWithdrawalReq
import pojo.SendOTPReqNew

class SummaryFragment : Fragment(),
    OTPHandler,
    View.OnClickListener,
    CallBackHandler{

    private val isOpus: Any? = null
    lateinit var myContext: Context
    private lateinit var partialWithdrawalReqObj: PartialWithdrawalReq
    var getMandateDetailsDone = false
    var getMandateDetailsBeforeMR = ""
    lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq

    private fun callPartialWithdrawalService(PartialWithdrawalReqObj: PartialWithdrawalReq) {


        (myContext as MainActivity).showHideProgress(true)


        PartialWithdrawalService()
        val mMainViewModel = getLaViewModel()
        val partialWithdrawalRes = mMainViewModel.callPartialWithdrawalService(
            PartialWithdrawalReqObj,
            myContext
        )
        // The activity is the lifecycle owner, so this observer lives as long as the activity, not
        // the fragment.
        partialWithdrawalRes.observe(
            myContext as MainActivity
        ) { loanAgainstPolicyResRes ->

            when (loanAgainstPolicyResRes.status) {

                Status.SUCCESS -> {
                    val loanAgailnstPolRes = loanAgainstPolicyResRes.data as CommonGenericRes?

                    if ("200".equals(
                            loanAgailnstPolRes!!.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                loanAgailnstPolRes.status.toString(),
                                true
                            )
                        ) {
                            showMyAlert(
                                loanAgailnstPolRes!!.status_msg.toString(),
                                loanAgailnstPolRes!!.srn_no.toString(),
                            )

                        } else {
                            displayPolicyLoanFailureAlert(loanAgailnstPolRes!!.status_msg!!)
                        }
                    } else {
                        displayPolicyLoanFailureAlert(loanAgailnstPolRes!!.status_msg!!)
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    // Whatever the real failure, the user sees a fixed "500" code and a generic
                    // retry message.
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime.",
                        false
                    )
                }
            }
        }

    }

    private fun callSendOTPForPartialFlow(mobileNo: String) {
        // The connectivity check comes before the progress is shown, so no spinner is left up when
        // offline.
        if (!Utility.isInternetAvailable(myContext!!)) {
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val sendOTPReqNew = SendOTPReqNew()
        val sendOtpMobile = OTPData()
        sendOtpMobile.mobile_no = mobileNo
        sendOtpMobile.emailid = AppConstants.Constants.EMAIL_ID


        // Both the loan and partial-withdrawal flows send their OTP request with this reference
        // type.
        sendOTPReqNew.setReferenceType("ANDROID-LOANSUBMIT")
        sendOTPReqNew.setData(sendOtpMobile)

        val mMainViewModel = getLaViewModel()
        val otpRes = mMainViewModel.sendOTP(sendOTPReqNew, myContext)

        otpRes.observe(myContext as MainActivity) { otpRes ->
            when (otpRes.status) {

                Status.SUCCESS -> {
                    val sendOTPRes = otpRes.data as SendOTPResNew?
                    if ("200".equals(
                            sendOTPRes!!.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                sendOTPRes.status.toString(),
                                true
                            )
                        ) {

                            Log.d("sendOTPRes :", sendOTPRes.toString())
                            veryOtpMobile(mobileNo, sendOTPRes)

                        } else {
                            // An explicit "Error" status goes to validateServiceFailure with the
                            // server's own code. Any other non-success status gets the generic
                            // failure alert.
                            if ("Error".equals(
                                    sendOTPRes!!.status.toString(),
                                    true
                                )
                            ) {
                                Utility.validateServiceFailure(
                                    myContext!!,
                                    sendOTPRes!!.status_code.toString(),
                                    sendOTPRes!!.status_msg!!
                                )
                            } else {
                                displayPolicyLoanFailureAlert(sendOTPRes!!.status_msg!!)
                            }
                        }
                    } else {
                        displayPolicyLoanFailureAlert(sendOTPRes!!.status_msg!!)
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                // On ERROR only the progress is hidden; no message is shown.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)

                }
            }
        }
    }

    private fun veryOtpMobile(
        mobileNoToSendOTP: String,
        sendOTPRes: SendOTPResNew
    ) {
        // Passing this makes OtpFragment report back through onOtpCompleted. The response's
        // expiryTime, resendEnableTime and requestId must be non-null, or this throws.
        val otpFragment = OtpFragment(this, null, sendOTPRes.expiryTime!!, sendOTPRes.resendEnableTime!!)
        val args = Bundle()
        args.putString(getString(R.string.otp_text_arg), sendOTPRes.status_msg)
        args.putString(getString(R.string.mobile_no_for_otp), mobileNoToSendOTP)
        args.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.contact_details_update)
        )
        args.putString(
            getString(R.string.STATUS_MSG),
            sendOTPRes.status_msg
        )
        args.putInt(
            getString(R.string.REQUEST_ID_CONTACT),
            sendOTPRes.requestId!!
        )
        otpFragment!!.arguments = args
        NavUtil.navWithBackStack(
            myContext,
            otpFragment!!,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Only a Boolean true proceeds; anything else is ignored. The flow is chosen by comparing
     * fragmentOnTransition, case-insensitively, with the loan-against-policy label. Every other
     * value goes to partial withdrawal, so partialWithdrawalReqObj must be set before the OTP
     * screen finishes.
     */
    override fun onOtpCompleted(isSuccess: Any) {
        if (isSuccess is Boolean) {
            if (java.lang.Boolean.valueOf(isSuccess)) {

                if (AppConstants.Constants.fragmentOnTransition.toString().equals(
                        resources.getString(R.string.loan_against_policy),
                        true
                    )
                ) {
                    callLoanSR()
                } else {
                    callPartialWithdrawalService(partialWithdrawalReqObj)

                }

            }
        }
    }

    private fun callAutoMandateDetailsService(AutoMandateReq: AutoMandateDetailsReq, isPostMandate: Boolean = false) {

        (myContext as MainActivity).showHideProgress(true)

        if (isOpus!!.toString().equals(getString(R.string.yes).toLowerCase(), ignoreCase = true)) {
        } else {
            // Outside the yes case, the policy number is copied from paymentFreqChangeReqObj,
            // which must already be initialised.
            AutoMandateReq.policy_no = paymentFreqChangeReqObj!!.policy_no
        }

        val mandateRegistrationService = MandateRegistrationService()

        // This scope is new and not tied to the fragment's lifecycle. The call runs on IO, and
        // results arrive through the CallBackHandler passed as callBack. Exceptions thrown inside
        // withContext come back here on Main, so the catch block can touch the UI.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    runAutoMandateDetails(
                        api = mandateRegistrationService,
                        req = AutoMandateReq,
                        callBack = this@SummaryFragment,
                        isPostMandate = isPostMandate
                    )
                }
            } catch (e: Exception) {
                // On failure the stored pre-registration details are cleared. The post-mandate
                // path only hides the main progress. The pre-mandate path marks the lookup as done
                // so its waiting progress can be dismissed.
                getMandateDetailsBeforeMR = ""
                if (isPostMandate) {
                    (myContext as MainActivity).showHideProgress(false)
                } else {
                    getMandateDetailsDone = true
                    dismissMandateProgress()
                }
            }
        }
    }

    private fun callModifyAutoPayDateService(AutoPayModifyDateReq: ModifyPrefDateReq) {

        // The request is always sent with the old preferred date cleared.
        AutoPayModifyDateReq.setOld_PreferredDt(null)

        (myContext as MainActivity).showHideProgress(true)


        val mandateRegistrationService = MandateRegistrationService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    runModifyPrefDate(
                        api = mandateRegistrationService,
                        req = AutoPayModifyDateReq,
                        callBack = this@SummaryFragment
                    )
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

}
