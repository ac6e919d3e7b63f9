package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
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
import com.google.gson.Gson
import java.util.Locale

import models.CommonGenericRes
import models.SendOTPResNew

import pojo.EditProfileReq
import pojo.OTPData
import pojo.SendOTPReqNew

/**
 * Screen for updating contact details. A new mobile number is confirmed by OTP through
 * OtpFragment, which reports back through onOtpCompleted.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler,
    View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private lateinit var myContext: Context

    private var primaryCountryCode : String? =null




    companion object {
        fun newInstance(): ContactDetailsUpdateNewFragment {
            return ContactDetailsUpdateNewFragment()

        }

        // Observer body for the contact details update request.
        private fun handleUpdateContactDetails(
            fragment: ContactDetailsUpdateNewFragment,
            editProfileReq: EditProfileReq,
            resource: Resource?
        ) {
            // A null resource throws here. Only SUCCESS and ERROR hide the progress spinner that
            // LOADING shows.
            when(resource!!.status){
                Status.SUCCESS->{
                    val commonGenericRes = resource.data as CommonGenericRes?
                    if("200".equals(commonGenericRes!!.status_code.toString(), ignoreCase = true)){
                        if("Success".equals(commonGenericRes.status.toString(), ignoreCase = true)){
                            val tinyDB = TinyDB(fragment.myContext)
                            // The stored biometric user id is moved to the new primary mobile only
                            // when biometric login is on, so it keeps matching the updated number.
                            if(tinyDB.getBoolean(fragment.getString(R.string.is_biometric_enabled))){
                                tinyDB.putString(fragment.getString(R.string.biometric_user_id),editProfileReq.primary_contact!!.primary_mobile_number)
                            }
                            fragment.showMyAlert(commonGenericRes.srn_no.toString(),commonGenericRes.status_msg.toString())
                        }else{
                            Utility.validateServiceFailure(fragment.myContext,commonGenericRes.status_code.toString(),commonGenericRes.status_msg!!)
                        }
                    }else{
                        Utility.validateServiceErrors(fragment.myContext,commonGenericRes.status_code.toString(),commonGenericRes.status_msg!!,false)
                    }
                    (fragment.myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING->{
                    (fragment.myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR->{
                    (fragment.myContext as MainActivity).showHideProgress(false)
                    Utility.toast(fragment.myContext,resource.message!!)
                }

            }
        }

    }

    private fun showMyAlert(srNo:String?,msg : String?) {
        // A null or blank server message falls back to the default success text.
        val alertMsg = if(msg.isNullOrBlank())"has been generated and Contact details are updated successfully" else msg
        DialogUtility().showSuccessAlertDialog(myContext,resources.getString(R.string.success),alertMsg,resources.getString(R.string.ok),object :OnDialogOptionSelected{




            override fun onYes() {
                NavUtil.navToHomeRefresh(myContext)
            }
            override fun onNo() {
            }

        },"Sr No."+srNo)
    }


    private fun callSendOTPForContactDetails(mobileNo: String?,isdPrimary : String) {
        // This returns before the spinner is shown, so going offline never leaves it visible.
        if(!Utility.isInternetAvailable(myContext)){
            Utility.toast(myContext,resources.getString(R.string.label_network_error))
            return
        }

        val loginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)
        val sendOTPReq = SendOTPReqNew()
        val dataOtp = OTPData()


        dataOtp.mobile_no = mobileNo
        // The ISD code goes both inside the data block and on the request. It stays null if
        // primaryCountryCode was never set.
        dataOtp.isd_code = primaryCountryCode

        sendOTPReq.referenceType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        sendOTPReq.data = dataOtp
        sendOTPReq.isd_code = primaryCountryCode
        // Locale.ROOT keeps the uppercase login method the same under every device locale.
        sendOTPReq.login_method = myContext.getString(R.string.mobile).uppercase(Locale.ROOT)

        val sendOTPResult: LiveData<Resource> = laViewModel.sendOTP(sendOTPReq, myContext)
        // The observer is bound to the activity's lifecycle, not the fragment's view, so it stays
        // active until the activity is destroyed.
        sendOTPResult.observe(
            myContext as MainActivity,
            Observer<Resource> { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        val sendOTPRes = result.data as SendOTPResNew
                        if ("200".equals(sendOTPRes.status_code.toString(), ignoreCase = true)) {
                            if ("Success".equals(sendOTPRes.status.toString(), ignoreCase = true)) {
                                Log.d("sendOTPRes :", sendOTPRes.toString())
                                // The OTP screen gets the field's current trimmed text, not the
                                // mobileNo argument.
                                veryOtpMobile(binding.etPrimaryMobileNum.text.toString().trim(),sendOTPRes,sendOTPReq)

                            } else if ("Error".equals(sendOTPRes.status.toString(),ignoreCase = true)) {
                                Utility.validateServiceFailure(myContext,sendOTPRes.status_code.toString(),sendOTPRes.status_msg!!)
                            } else {
                                Utility.validateServiceFailure(myContext,sendOTPRes.status_code.toString(),sendOTPRes.status_msg!!)
                            }
                        } else {
                            Utility.validateServiceErrors(myContext,sendOTPRes.status_code.toString(),sendOTPRes.status_msg!!,false)
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)

                    }
                    // On ERROR the spinner is hidden and no message is shown.
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            })
    }

    private fun veryOtpMobile(
        mobileNoToSendOTP:String,
        sendOTPRes: SendOTPResNew,
        sReq : SendOTPReqNew?=null
    ) {
        val data = Bundle()
        val gson = Gson()
        data.putString(getString(R.string.otp_text_arg), sendOTPRes.status_msg)
        data.putString(getString(R.string.mobile_no_for_otp), mobileNoToSendOTP)
        data.putString(getString(R.string.otp_text_arg2), resources.getString(R.string.contact_details_update))
        data.putString(getString(R.string.STATUS_MSG), sendOTPRes.status_msg)
        // requestId must be present or this throws. expiryTime and resendEnableTime below follow
        // the same rule.
        data.putInt(getString(R.string.REQUEST_ID_CONTACT), sendOTPRes.requestId!!)
        if (sReq != null) {
            // The original request is passed as JSON only when one is supplied.
            data.putString(getString(R.string.requestObjForOTP), gson.toJson(sReq))

        }
        val otpValidationFragment = OtpFragment(this,request = null,expiryTime = sendOTPRes.expiryTime!!,resendEnableTime=sendOTPRes.resendEnableTime!!)
        otpValidationFragment.arguments = data
        NavUtil.navWithBackStack(myContext,otpValidationFragment,getString(R.string.otp_verification))
    }


    override fun onOtpCompleted(isSuccess: Any) {
        // Only a Boolean true counts as verified. false or any other type is ignored.
        if(isSuccess is Boolean && isSuccess){

            binding.groupPrimary.visibility = View.VISIBLE

            // ISD code and number are joined with no separator, e.g. "+1" and "5550100" give
            // "+15550100".
            val oldMobile = "${binding.etIsdPrimary.text}${binding.etPrimaryMobileNum.text}"



            if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER){

            }
            setValidateIcon(binding.etPrimaryMobileNum,binding.tvVerify,binding.etPrimaryMobileNum.text.toString().trim(),binding.etPrimaryMobileNum.text.toString().trim(),"True")
        }
    }

    /**
     * With unsaved changes this shows a confirm dialog and returns true. Leaving happens only if
     * the user picks Yes. With no changes it returns false.
     */
    override fun isDataLoss(): Boolean {
        if(!noChanges())
        {
            DialogUtility().showAlertDialogWithTwoControls(myContext, resources.getString(R.string.confirmation), getString(R.string.data_loss_msg), resources.getString(R.string.yes), resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack((myContext))
                    }
                    override fun onNo() {
                    }
                }
            )
            return  true;
        }
        return  false
    }










}
