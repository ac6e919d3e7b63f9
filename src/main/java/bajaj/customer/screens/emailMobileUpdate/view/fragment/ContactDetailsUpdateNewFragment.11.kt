package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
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

class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var myContext: Context
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private var secondaryCountryCode: String? = null
    private var primaryCountryCode: String? = null

    /**
     * Builds the contact details update request from the form fields
     * and sends it through the view model, observing the result.
     */
    private fun updateContactDetails() {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg: String = getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }

        val editProfileReq = EditProfileReq()
        editProfileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        editProfileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        editProfileReq.user_id = AppConstants.Constants.USER_ID
        editProfileReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY

        val primaryContact = PrimaryContact()

        primaryContact.primary_mobile_number = binding.etPrimaryMobileNum.text.toString().trim()
        primaryContact.primary_mobile_number_isd = "+$primaryCountryCode"
        primaryContact.is_verified = "True"
        editProfileReq.primary_contact = primaryContact


        val primaryEmail = PrimaryEmail()
        primaryEmail.emailId_primary = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
        primaryEmail.is_verified = "True"


        editProfileReq.primary_email = primaryEmail
        editProfileReq.social_media_handles_facebook_id = binding.etFb.text.toString()
        editProfileReq.social_media_handles_instagram_id = binding.etInstagram.text.toString()
        editProfileReq.social_media_handles_linkedIn_id = binding.etLinkedIn.text.toString()
        editProfileReq.social_media_handles_twitter_id = binding.etTwitter.text.toString()

        // Incomplete optional contact fields are sent as a single empty, unverified entry.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            editProfileReq.secondary_contact_list = arrayListOf(SecondaryContact(
                secondary_mobile_number = binding.includeSecondaryMobile.etSecContact.text.toString().trim(),
                secondary_mobile_number_isd = "+$secondaryCountryCode",
                is_verified = "True"

            ))
        } else {
            editProfileReq.secondary_contact_list = arrayListOf(SecondaryContact(
                secondary_mobile_number = "",
                secondary_mobile_number_isd = "",
                is_verified = "False"))
        }


        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            editProfileReq.office_contact_list = arrayListOf(OfficeContact(
                office_mobile_number = binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim(),
                office_mobile_number_isd = binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim(),
                is_verified = "True"

            ))
        } else {
            editProfileReq.office_contact_list = arrayListOf(OfficeContact(
                office_mobile_number = "",
                office_mobile_number_isd = "",
                is_verified = "False"))
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            editProfileReq.telephone_number_with_stp_isd_code_list = arrayListOf(TelephoneNumberWithStpIsdCode(
                telephone_number_std = binding.includeSecondaryTelephone.etStdTel.text.toString().trim(),
                telephone_number_isd = binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim(),
                telephone_number = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim()

            ))
        } else {
            editProfileReq.telephone_number_with_stp_isd_code_list = arrayListOf(TelephoneNumberWithStpIsdCode(
                telephone_number_std ="",
                telephone_number_isd = "",
                telephone_number = ""
            ))
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            editProfileReq.office_number_and_extension_with_std_isd_code_list = arrayListOf(OfficeNumberAndExtensionWithStdIsdCode(
                extn = binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim(),
                isd_code = binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim(),
                std_code = binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim(),
                telNo = binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim()

            ))
        } else {
            editProfileReq.office_number_and_extension_with_std_isd_code_list = arrayListOf(OfficeNumberAndExtensionWithStdIsdCode(
                extn = "",
                isd_code = "",
                std_code = "",
                telNo = ""
            ))
        }

        (myContext as MainActivity).showHideProgress(true)
        laViewModel.updateContactDetails(editProfileReq, myContext)
            .observe(myContext as MainActivity) { resource ->
                onUpdateContactDetailsResult(editProfileReq, resource)
            }


    }

}
