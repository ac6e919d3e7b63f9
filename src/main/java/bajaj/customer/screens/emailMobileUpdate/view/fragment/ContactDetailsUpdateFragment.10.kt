package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.android.material.button.MaterialButtonToggleGroup

import pojo.EditProfileReq
import pojo.OfficeContact
import pojo.OfficeNumberAndExtensionWithStdIsdCode
import pojo.PrimaryContact
import pojo.PrimaryEmail
import pojo.SecondaryContact
import pojo.TelephoneNumberWithStpIsdCode

class ContactDetailsUpdateFragment: Fragment(), OTPHandler,
    View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private lateinit var myContext: Context

    private fun updateContactDetails() {
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }

        val req = EditProfileReq()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        req.user_id = AppConstants.Constants.USER_ID
        req.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        val primaryContact = PrimaryContact()
        primaryContact.primary_mobile_number = binding.etPrimaryMobileNum.text.toString().trim()
        primaryContact.primary_mobile_number_isd = binding.etIsdPrimary.text.toString().trim()
        primaryContact._verified = "True"
        req.primary_contact = primaryContact
        val primaryEmail = PrimaryEmail()
        primaryEmail.emailId_primary = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
        primaryEmail._verified = "True"
        req.primary_email = primaryEmail
        req.social_media_handles_facebook_id = binding.etFb.text.toString()
        req.social_media_handles_instagram_id = binding.etInstagram.text.toString()
        req.social_media_handles_linkedIn_id = binding.etLinkedIn.text.toString()
        req.social_media_handles_twitter_id = binding.etTwitter.text.toString()
        val secondaryContact: ArrayList<SecondaryContact> = if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(
                binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            arrayListOf(SecondaryContact().apply {
                secondary_mobile_number_isd = binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
                secondary_mobile_number = binding.includeSecondaryMobile.etSecContact.text.toString().trim()
                _verified = "True"
            })
        } else {
            arrayListOf(SecondaryContact().apply {
                secondary_mobile_number_isd = ""
                secondary_mobile_number = ""
                _verified = "False"
            })
        }
        req.secondary_contact_list = secondaryContact

        val officeContact: ArrayList<OfficeContact> = if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(
                binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            arrayListOf(OfficeContact().apply {
                office_mobile_number_isd = binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                office_mobile_number = binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim()
                _verified = "True"
            })
        } else {
            arrayListOf(OfficeContact().apply {
                office_mobile_number_isd = ""
                office_mobile_number = ""
                _verified = "False"
            })
        }
        req.office_contact_list = officeContact

        val telephoneNum = if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            arrayListOf(TelephoneNumberWithStpIsdCode().apply {
                telephone_number_isd = binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()
                telephone_number_std = binding.includeSecondaryTelephone.etStdTel.text.toString().trim()
                telephone_number = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim()
            })
        } else {
            arrayListOf(TelephoneNumberWithStpIsdCode().apply {
                telephone_number_isd = ""
                telephone_number_std = ""
                telephone_number = ""
            })
        }
        req.telephone_number_with_stp_isd_code_list = telephoneNum

        val officeTelephoneNum = if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            arrayListOf(OfficeNumberAndExtensionWithStdIsdCode().apply {
                extn = binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim()
                isd_code = binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()
                std_code = binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim()
                telNo = binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim()

            })
        } else {
            arrayListOf(OfficeNumberAndExtensionWithStdIsdCode().apply {
                extn = ""
                isd_code = ""
                std_code = ""
                telNo = ""

            })
        }
        req.office_number_and_extension_with_std_isd_code_list = officeTelephoneNum

        (myContext as MainActivity).showHideProgress(true)
        laViewModel.updateContactDetails(req, myContext).observe(myContext as MainActivity, {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    (myContext as MainActivity).showHideProgress(false)
                    it.data?.let {
                        if (it.status.equals("Success", true)) {
                            Utility.toast(myContext, it.message)
                        } else {
                            Utility.toast(myContext, it.message)
                        }
                    }
                }

                Resource.Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }

                Resource.Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    it.message?.let { it1 -> Utility.toastRed(myContext, it1) }
                }
            }
        })
    }

}
