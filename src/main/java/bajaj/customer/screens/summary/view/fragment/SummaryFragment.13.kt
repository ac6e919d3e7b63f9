package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import api_calls.PANAdhaarService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.panAadharUpdate.model.AadharNamesModel
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pojo.SubmitRevivalDGHResponseReq
import pojo.UpdateKYCReq

class SummaryFragment : Fragment(), View.OnClickListener, OTPHandler, CallBackHandler {

    private lateinit var myContext: Context
    private lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    private lateinit var kycReqObj: UpdateKYCReq
    private lateinit var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq
    private var getMandateDetailsBeforeMR:String?=null


    /**
     * The network check comes before the progress indicator is shown.
     */
    private fun callSendOTPForAadhaar(aadhaarNo: String, kycReq: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val pANAdhaarService = PANAdhaarService()
            val aadhaarOTPReq = AadhaarOTPReq()
            aadhaarOTPReq.uid = aadhaarNo
            aadhaarOTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

            // The request runs on the IO dispatcher so the main thread stays free; the progress
            // indicator is hidden here only when an exception is thrown.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        sendOtpForAadhaarRequest(
                            pANAdhaarService,
                            aadhaarOTPReq,
                            this@SummaryFragment,
                            kycReq
                        )
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }


    /**
     * kycReqObj.aadhaar_no, expiry_time and resend_enable_time must be non-null, or the !! calls
     * throw.
     */
    internal fun navigateToVerifyOTP(generateOTPRes: AadhaarOTPRes, kycRequest: String) {
        val args = Bundle()

        args.putString(
            getString(R.string.otp_text_arg),
            generateOTPRes.status_msg
        )
        // The Aadhaar number goes under the mobile-number key that the OTP screen reads.
        args.putString(
            getString(R.string.mobile_no_for_otp),
            kycReqObj.aadhaar_no!!
        )
        args.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.aadhar_update)
        )
        args.putString(
            getString(R.string.STATUS_MSG),
            generateOTPRes.status_msg
        )
        args.putString(
            getString(R.string.KYC_REQUEST),
            kycRequest
        )
        val fragment =
            OtpFragment(
                null,
                this,
                generateOTPRes.expiry_time!!,
                generateOTPRes.resend_enable_time!!
            )
        fragment.arguments = args

        NavUtil.navWithBackStack(
            myContext,
            fragment,
            getString(R.string.otp_verification)
        )
    }

    private fun navigateToVerifyDGHOTP(
        dghOTPRes: DghOTPRes,
        dghResponseReq: SubmitRevivalDGHResponseReq
    ) {
        // Set before navigating, so the transition marker already reads as DGH OTP when the OTP
        // screen opens.
        AppConstants.Constants.fragmentOnTransition =
            resources.getString(R.string.dgh_otp)
        val args = Bundle()

        args.putString(
            getString(R.string.otp_text_arg),
            dghOTPRes.status_msg
        )
        args.putString(
            getString(R.string.mobile_no_for_otp),
            AppConstants.Constants.MOBILE_NO
        )
        args.putString(
            getString(R.string.otp_text_arg2),
            resources.getString(R.string.dgh_otp)
        )

        args.putString(
            getString(R.string.STATUS_MSG),
            dghOTPRes.status_msg
        )

        // The DGH request is stored in the Bundle as Gson JSON because the Bundle takes it as a
        // string.
        args.putString(
            getString(R.string.dgh_request),
            Gson().toJson(dghResponseReq)
        )
        // Passing this fragment lets the OTP screen report back through onActionCompleted;
        // expiryTime and resendEnableTime must be non-null.
        val fragment =
            OtpFragment(
                null,
                this,
                dghOTPRes.expiryTime!!,
                dghOTPRes.resendEnableTime!!
            )
        fragment.arguments = args
        NavUtil.navWithBackStack(
            myContext,
            fragment,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Callback from the OTP screen. Nothing happens unless isSuccess is a Boolean true.
     */
    override fun onActionCompleted(
        isSuccess: Any,
        objectToPass: Any?,
        anotherObjToPass: Any?
    ) {
        if (isSuccess is Boolean && isSuccess) {
            // A non-null objectToPass is the Aadhaar validation result; a blank status is ignored.
            objectToPass?.let {
                val res = objectToPass as ValidateAadhaarOTPRes
                if (!res.status.isNullOrBlank()) {
                    // Matches "Success" ignoring case; any other status goes to the shared failure
                    // handler.
                    if ("Success".equals(res.status.toString(), true)) {
                        showMyAlert(
                            res.status_msg!!,
                            res.srn_no!!
                        )
                    } else {
                        Utility.validateServiceFailure(
                            myContext,
                            res.status_code.toString(),
                            res.status_msg!!
                        )
                    }
                }
            } ?: run {
                // DGH case
                anotherObjToPass?.let {
                    if (anotherObjToPass != null) {
                        // The DGH request is kept in the field before proceedToSubmitDGH is
                        // called.
                        submitRevivalDGHResponseReqObj =
                            anotherObjToPass as SubmitRevivalDGHResponseReq
                        proceedToSubmitDGH()
                    }
                }
            }

        }
    }


    /**
     * anotherObjToPass must be an AadharNamesModel, or the casts below throw ClassCastException.
     */
    private fun displayAlertForName(anotherObjToPass: Any?) {
        val inflater = LayoutInflater.from(myContext)
        val alertLayout: View = inflater.inflate(R.layout.alert_aadhar_name, null)
        val builder = AlertDialog.Builder(myContext).setView(alertLayout)
        val alertDialog = builder?.show()
        // Not cancelable, so the dialog closes only through the submit button.
        alertDialog?.setCancelable(false)

        val tvMainMsg = alertLayout.findViewById<AppCompatTextView>(R.id.tvMainMsg)
        val tvActionMsg = alertLayout.findViewById<AppCompatTextView>(R.id.tvActionMsg)

        val tvSystemName = alertLayout.findViewById<AppCompatTextView>(R.id.tvSystemName)
        val tvAadharName = alertLayout.findViewById<AppCompatTextView>(R.id.tvAadharName)

        val dialogSubmitButton = alertLayout.findViewById<MaterialButton>(R.id.dialogSubmitButton)

        tvMainMsg.text = getString(R.string.aadhar_name_mismatch_alert_msg)
        tvActionMsg.text = getString(R.string.aadhar_name_mismatch_alert_action_msg)

        tvSystemName.text = "${getString(R.string.name_in_system)} - ${(anotherObjToPass as AadharNamesModel).nameInSystem}"
        tvAadharName.text = "${getString(R.string.name_on_aadhaar)} - ${(anotherObjToPass as AadharNamesModel).nameOnAadhaar}"

        dialogSubmitButton.setOnClickListener {
            // The PAN/Aadhaar alert is shown before this dialog is dismissed.
            showPANAadharAlert()
            alertDialog!!.dismiss()
        }
    }


    /**
     * Only a current frequency of "Annual" or "Yearly" (any case) returns false; every other path,
     * including Quarterly to Annual, ends in true.
     */
    private fun goForMandate(currentFreq: String, newFreq: String): Boolean {

        if (currentFreq.equals("Annual", true) || currentFreq.equals("Yearly", true)) {
            return false
        } else if (currentFreq.lowercase().contains("Semi".lowercase())) {
            return true
        } else if (currentFreq.lowercase().contains("Half".lowercase()) &&
            (newFreq.equals("Annual", true) || newFreq.equals("Yearly", true))) {
            return true
        } else if (currentFreq.equals("Quarterly", true)) {
            if (newFreq.lowercase() == "monthly".lowercase()) {
                return true
            }
        }
        return true
    }

    /**
     * True only when the stored JSON parses and lists at least one mandate whose policy_no matches
     * this policy. Null, empty or unparsable input gives false.
     */
    private fun isMRegistered(): Boolean {
        if (getMandateDetailsBeforeMR.isNullOrEmpty().not()) {
            try {
                val gson = Gson()
                val autoMndRes =
                    gson.fromJson(getMandateDetailsBeforeMR, AutoMandateDetailsRes::class.java)

                autoMndRes?.let {
                    val mandateList = it.mandate_reg_list
                    if (!mandateList.isNullOrEmpty()) {
                        // filter mandate details for this policy
                        val list = mandateList.filter { mandate ->
                            mandate.policy_no == paymentFreqChangeReqObj.policy_no
                        }
                        if (list.isNotEmpty()) {
                            return true
                        }
                    }
                }
            } catch (e: Exception){
                // A parse failure is logged and treated as not registered.
                Log.d("Summary","Summary Exception")
            }
        }
        return false
    }

    private fun getLovList() {
        val param = LovConstants.COUNTRY
        (myContext as MainActivity).showHideProgress(true)
        val laViewModel = getLaViewModel()

        val multiAppLov = laViewModel.getMultipleLov(param, myContext)

        // The activity is the lifecycle owner, so the observer lives as long as the activity
        // rather than this fragment.
        multiAppLov.observe(myContext as MainActivity, Observer<Resource> { resource ->
            handleLovResult(this, resource)
        })
    }
}
