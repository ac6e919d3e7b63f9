package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.android.material.button.MaterialButtonToggleGroup

import models.CommonGenericRes
import models.SendOTPResNew

import pojo.EditProfileReq
import pojo.OTPData
import pojo.SendOTPReqNew

/**
 * Edits the customer's contact details, verifies the primary mobile number through OtpFragment,
 * and asks before discarding unsaved changes on back.
 */
class ContactDetailsUpdateFragment : Fragment(), OTPHandler,
    View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private lateinit var myContext: Context

    /**
     * The result handler is static, so it takes the fragment instance explicitly to reach its
     * context and dialogs.
     */
    companion object {
        fun newInstance(): ContactDetailsUpdateFragment {
            return ContactDetailsUpdateFragment()
        }

        // Handles the result of the contact details update request
        private fun handleUpdateContactDetailsResult(
            outerClassObj: ContactDetailsUpdateFragment,
            editProfileReq: EditProfileReq,
            dataResource: Resource
        ) {
            when (dataResource.status) {
                Status.SUCCESS -> {
                    // The cast throws if the payload is not a CommonGenericRes.
                    val data = dataResource.data as CommonGenericRes
                    // Non-200 codes go to validateServiceErrors. A 200 whose status is not
                    // "Success" goes to validateServiceFailure. Both checks ignore case.
                    if ("200".equals(
                            data.status_code.toString(),
                            ignoreCase = true
                        )) {
                        if ("Success".equals(
                                data.status.toString(),
                                ignoreCase = true
                            )) {
                            val tinyDBInstance = TinyDB(outerClassObj.myContext)
                            // The stored biometric user id is replaced with the new primary mobile
                            // number only when biometric login is enabled. primary_contact must be
                            // non-null here, or this throws.
                            if (tinyDBInstance.getBoolean(outerClassObj.getString(R.string.is_biometric_enabled))) {
                                tinyDBInstance.putString(
                                    outerClassObj.getString(R.string.biometric_user_id),
                                    editProfileReq.primary_contact!!.primary_mobile_number
                                )
                            }
                            outerClassObj.showMyAlert(data.srn_no.toString(), data.status_msg.toString())



                        } else {
                            Utility.validateServiceFailure(
                                outerClassObj.myContext,
                                data.status_code.toString(),
                                data.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            outerClassObj.myContext,
                            data.status_code.toString(),
                            data.status_msg!!,
                            false
                        )
                    }
                    (outerClassObj.myContext as MainActivity).showHideProgress(false) // stop progress

                }
                Status.LOADING -> {
                    // show  the progress loader
                    (outerClassObj.myContext as MainActivity).showHideProgress(true) // show progress
                }
                Status.ERROR -> {
                    (outerClassObj.myContext as MainActivity).showHideProgress(false) // stop progress
                    // ERROR assumes a non-null message. Without one this throws instead of showing
                    // a toast.
                    Utility.toast(outerClassObj.myContext, dataResource.message!!)
                }
                else -> {
                }
            }
        }
    }
    private fun showMyAlert( srNo : String,msg: String?) {
        // call to show alert dialog
        val alertMessage = if (!msg.isNullOrBlank()) msg else "has been generated and Contact details are updated successfully"
        DialogUtility().showSuccessAlertDialog(myContext,resources.getString(R.string.success)
            , alertMessage , resources.getString(R.string.ok),object : OnDialogOptionSelected{
                override fun onYes() {
                    // Confirming the success dialog returns to home with a refresh, so updated
                    // details are reloaded.
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {

                }
            },"Sr No."+srNo)
    }
    private fun callSendOTPForContactDetails( mobileNo: String) {

        // When offline, this returns before the progress loader is shown, so nothing has to be
        // hidden.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext,
                resources.getString(R.string.label_network_error)
            )
            return
        }
        val loginService = LoginService()
        (myContext as MainActivity).showHideProgress(true) // show progress
        val sendOTPRn = SendOTPReqNew()
        val data = OTPData()
        data.mobile_no = mobileNo
        // The request is tagged with the customer portal as its source.
        sendOTPRn.referenceType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        sendOTPRn.data = data

        val laViewModel = getLaViewModel()
        val sendOTPObserver =
            laViewModel.sendOTP(sendOTPRn, myContext)

        // The observer is bound to the activity's lifecycle, not the fragment's, and each call to
        // this method adds another observer.
        sendOTPObserver.observe(myContext as MainActivity, Observer { dataResource ->
            when (dataResource.status) {
                Status.SUCCESS -> {
                    val sendOTPRes = dataResource.data as SendOTPResNew
                    if ("200".equals(
                            sendOTPRes.status_code.toString(),
                            ignoreCase = true
                        )
                    ) {

                        if ("Success".equals(
                                sendOTPRes.status.toString(),
                                ignoreCase = true
                            )
                        ) {
                            Log.d("sendOTPRes :", sendOTPRes.toString())
                            // Redirection to OTP page
                           veryOtpMobile(binding.etPrimaryMobileNum.text.toString().trim(), sendOTPRes)
                        } else if ("Error".equals(sendOTPRes.status.toString(), ignoreCase = true)) {
                            Utility.validateServiceFailure(
                                myContext,
                                sendOTPRes.status_code.toString(),
                                sendOTPRes.status_msg!!
                            )
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                sendOTPRes.status_code.toString(),
                                sendOTPRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            sendOTPRes.status_code.toString(),
                            sendOTPRes.status_msg!!,
                            false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false) // stop progress
                }

                Status.LOADING -> {
                    // show  the progress loader
                    (myContext as MainActivity).showHideProgress(true) // show progress
                }

                Status.ERROR -> {
                    (myContext as MainActivity) .showHideProgress(false) // stop progress

                }

                else -> {
                }
            }
        })
    }



    private fun veryOtpMobile(
        mobileNoToSendOTP : String,
        sendOTPRes: SendOTPResNew) {


        val bundle = Bundle()
        // status_msg is stored under two keys so the OTP screen can read it under either.
        bundle.putString(getString(R.string.otp_text_arg), sendOTPRes.status_msg)
        bundle.putString(getString(R.string.mobile_no_for_otp), mobileNoToSendOTP)
        bundle.putString(getString(R.string.otp_text_arg2), resources.getString(R.string.contact_details_update))
        bundle.putString(getString(R.string.STATUS_MSG), sendOTPRes.status_msg)
        // requestId, expiryTime and resendEnableTime are asserted non-null. An OTP response
        // without any of them throws before navigation.
        bundle.putInt(getString(R.string.REQUEST_ID_CONTACT), sendOTPRes.requestId!!)


        // This fragment is the OTP result handler, so onOtpCompleted receives the verification
        // outcome.
        val otpFragment = OtpFragment(this, null, sendOTPRes.expiryTime!!, sendOTPRes.resendEnableTime!!)
        otpFragment.arguments = bundle
        NavUtil.navWithBackStack(
            myContext,
            otpFragment,
            getString(R.string.otp_verification),
        )

    }

    /**
     * OTP verification result: on success the primary mobile number is marked as verified.
     * */
    override fun onOtpCompleted(isSuccess: Any) {
        // Results that are not Boolean are ignored. A false result leaves the verify state as it
        // was.
        if (isSuccess is Boolean) {

                if(isSuccess){
                   // The same trimmed field text is passed as both numbers, with the "True" flag
                   // marking it verified.
                   setValidateIcon(binding.etPrimaryMobileNum,binding.tvVerify,binding.etPrimaryMobileNum.text.toString().trim(),binding.etPrimaryMobileNum.text.toString().trim(),"True")

                }



        }
    }


    /**
     * Returning true means the back press is consumed while the confirmation dialog is open.
     * Leaving the screen then happens only through onYes.
     */
    override fun isDataLoss(): Boolean {
        return if (!noChanges()) {
            DialogUtility().showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }
                }
            )
            true
        } else {
            false
        }
    }


}
