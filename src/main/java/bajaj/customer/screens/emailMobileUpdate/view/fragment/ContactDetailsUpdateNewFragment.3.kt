package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

/**
 * Contact details edit screen holding the loaded values alongside the form.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
   private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
   private lateinit var myContext: Context
   private var profileServiceResponse: ProfileDetailsRes = ProfileDetailsRes()
   private var contactNumberList = ArrayList<ContactNumber>()
   private var emailList = ArrayList<Email>()
   private var primaryEmail = ""
   private var primaryMobileNo = ""
   private var secondaryMob = ""
   private var secondaryOfficeMob = ""
   private var secondaryTele = ""
   private var secondaryTelephoneStd = ""
   private var secondaryOfficeTele = ""
   private var secondaryOfficeTelephoneStd = ""
   private var isPrimaryMobileNoVerified = ""
   private var isdCodeList = ArrayList<String>()
   
   /**
    * Fills the form from contactNumberList, emailList and profileServiceResponse, and keeps the
    * primary and secondary values that were shown.
    */
   private fun populateDataOnNginUI() {
      
      // Each field gets its own adapter over the same list, and only the two mobile fields react
      // to a selection. With no codes, no adapter is set.
      if (isdCodeList.isNotEmpty()) {
         val primaryAdapter = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryMobile.etIsdPrimary.setAdapter(primaryAdapter)
         binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { parent, view, i, l -> onIsdPrimarySelected(parent, view, i, l) }
         val secondaryAdapter = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryOfficeMobile.etIsdPrimary.setAdapter(secondaryAdapter)
         binding.includeSecondaryOfficeMobile.etIsdPrimary.setOnItemClickListener { parent, view, i, l -> onIsdOfficeSelected(parent, view, i, l) }

         val adapter3 = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryTelephone.etIsdPrimary.setAdapter(adapter3)

         val adapter4 = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryOfficeTelephone.etIsdPrimary.setAdapter(adapter4)
      }
      // Entries are not deduplicated. When several match one category, the last one in the list
      // sets both the fields and the stored values.
      for (phone in contactNumberList) {
         // Type matching ignores case. A plain "Mobile" entry counts as primary only when
         // phone_detail mentions "Primary", and phone_detail is read only for that type.
         if (phone.phone_type.equals("Primary Mobile", true) || (phone.phone_type.equals("Mobile", true) && phone.phone_detail!!.contains("Primary", true))) {
            primaryMobileNo = phone.phone_number!!

            // An empty flag leaves the earlier verification status in place.
            if (!TextUtils.isEmpty(phone.is_verified!!)) { //If Mobile is Verified then set Status for Verification Text
               isPrimaryMobileNoVerified = phone.is_verified!!
            }
            binding.etPrimaryMobileNum.setText(phone.phone_number!!)
            // A blank ISD code falls back to "+91" so the field is not left empty.
            if (phone.isd_code!!.isNotBlank()) {
               binding.etIsdPrimary.setText(phone.isd_code!!)
            } else {
               binding.etIsdPrimary.setText("+91")
            }

            setValidateIcon(binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified)

         } else if (phone.phone_type.equals("Secondary Mobile", true) || (phone.phone_type.equals("ALT_MOBILE", true) && phone.phone_detail!!.contains("Secondary", true))) {
            secondaryMob = phone.phone_number!!
            binding.includeSecondaryMobile.etSecContact.setText(phone.phone_number!!)
           phone.isd_code?.let {
             if (TextUtils.isEmpty(it)) {
               secondaryMobile(it)
            }
           }
         } else if (phone.phone_type.equals("Office Mobile", true) || (phone.phone_type.equals("OFFICE_MOBILE", true) && phone.phone_detail!!.contains("Secondary", true))) {
            secondaryOfficeMob = phone.phone_number!!
            binding.includeSecondaryOfficeMobile.etSecContact.setText(phone.phone_number!!)
            phone.isd_code?.let {
               if (TextUtils.isEmpty(it)) {
                  secondaryOfficeMobile(it)
               }
            }
         } else if (phone.phone_type.equals("HOME", true) || phone.phone_type.equals("Secondary Telephone", true) || (phone.phone_type.equals("Telephone", true) && phone.phone_detail!!.contains("Secondary", true))) {
            secondaryTele = phone.phone_number!!
            secondaryTelephoneStd = phone.std_code ?: ""
            phone.phone_number!!.let {
               if (!TextUtils.isEmpty(it) && it.contains("-")) {
                  // The contains("-") check guarantees at least two parts. For example,
                  // "022-2345678" gives STD "022" and number "2345678"; anything after a second
                  // dash is dropped.
                  val splitted = it.split("-")
                  binding.includeSecondaryTelephone.etStdTel.setText(splitted[0])
                  binding.includeSecondaryTelephone.etSecondaryTelNo.setText(splitted[1])
               } else {
                  binding.includeSecondaryTelephone.etSecondaryTelNo.setText(it)
               }
            }
            // This runs after the dash split, so the STD field always ends up holding std_code and
            // replaces any prefix taken from the number. Only the number field keeps the split
            // result.
            binding.includeSecondaryTelephone.etStdTel.setText(phone.std_code)
            phone.isd_code?.let {
               if (TextUtils.isEmpty(it)) {
                  secondaryTelephone(it)
               }
            }
         } else if (phone.phone_type.equals("Office Telephone", true) || phone.phone_type.equals("OFFICE_Telephone", true) || (phone.phone_type.equals("OFFICE", true) && phone.phone_detail!!.contains("Secondary", true))) {
            secondaryOfficeTele = phone.phone_number!!
            secondaryOfficeTelephoneStd = phone.std_code ?: ""
            binding.includeSecondaryOfficeTelephone.etOfficeNo.setText(phone.phone_number!!)
            binding.includeSecondaryOfficeTelephone.etStd.setText(phone.std_code!!)
            binding.includeSecondaryOfficeTelephone.etOfficeExt.setText(phone.extn!!)
            phone.isd_code?.let {
               if (TextUtils.isEmpty(it)) {
                  secondaryOfficeTelephone(it)
               }
            }
         }
      }
      // The last email typed "Primary" wins, and other types are ignored.
      for (email in emailList) { //Primary Email Id has been set
         if (email.email_type.equals("Primary", true)) {
            primaryEmail = email.email!!
            binding.includePrimaryEmail.etEmaiId.setText(email.email!!)

         }
      }
      // Empty handles are skipped, so those fields keep whatever text they already had.
      if(profileServiceResponse.user_profile_details != null){
         val userProfile = profileServiceResponse.user_profile_details!!
         if(!TextUtils.isEmpty(userProfile.social_media_handles_facebook_id)){
            binding.etFb.setText(userProfile.social_media_handles_facebook_id)
         }
         if(!TextUtils.isEmpty(userProfile.social_media_handles_instagram_id)){
            binding.etInstagram.setText(userProfile.social_media_handles_instagram_id)
         }
         if(!TextUtils.isEmpty(userProfile.social_media_handles_linkedIn_id)){
            binding.etLinkedIn.setText(userProfile.social_media_handles_linkedIn_id)
         }
         if(!TextUtils.isEmpty(userProfile.social_media_handles_twitter_id)){
            binding.etTwitter.setText(userProfile.social_media_handles_twitter_id)
         }
      }

   }

}
