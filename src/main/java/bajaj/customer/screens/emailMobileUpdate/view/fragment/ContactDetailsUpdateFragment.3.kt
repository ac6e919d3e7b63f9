package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private lateinit var myContext: Context
    private lateinit var profileServiceResponse: ProfileDetailsRes

    private lateinit var contactNumberList: ArrayList<ContactNumber>
    private lateinit var emailList: ArrayList<Email>

    //PrimaryEmailId
    private lateinit var primaryEmail: String

    //Primary Mobile
    private lateinit var primaryMobileNo: String

    //Secondary Mobile
    private lateinit var secondaryMob: String

    //Secondary Office Mobile
    private lateinit var secondaryOfficeMob: String

    //Secondary Telephone
    private lateinit var secondaryTele: String
    private lateinit var secondaryTelephoneStd: String

    //Secondary Office Telephone
    private lateinit var secondaryOfficeTele: String
    private lateinit var secondaryOfficeTelephoneStd: String
    /**
     * Stays null until a non-empty verification flag is read.
     */
    private var isPrimaryMobileNoVerified : String? = null
    private lateinit var isdCodeList: ArrayList<String>

    //Populate initial data on fragment loads
    private fun populateDataOnNginUI() {
        // Adapters are attached only when ISD codes exist; only the two mobile fields react to a
        // picked code.
        if (isdCodeList.size > 0) {
            //Secondary Mobile
            val mobileISDAdapter = ArrayAdapter<Any>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryMobile.etIsdPrimary.setAdapter(mobileISDAdapter)
            binding.includeSecondaryMobile.etIsdPrimary.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                secondaryMobile(isdCodeList[position])
            }

            //Secondary Office Mobile
            val officeMobileISDAdapter = ArrayAdapter<Any>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryOfficeMobile.etIsdPrimary.setAdapter(officeMobileISDAdapter)
            binding.includeSecondaryOfficeMobile.etIsdPrimary.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                secondaryOfficeMobile(isdCodeList[position])
            }

            //Secondary Telephone
            val telephoneISDAdapter = ArrayAdapter<Any>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryTelephone.etIsdPrimary.setAdapter(telephoneISDAdapter)

            //Secondary Office Telephone
            val officeTelephoneISDAdapter = ArrayAdapter<Any>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryOfficeTelephone.etIsdPrimary.setAdapter(officeTelephoneISDAdapter)
        }

        //Populate Phone Numbers
        for (mob in contactNumberList) {
            // The when has no else, so entries matching no branch are skipped; a later entry of
            // the same kind overwrites the fields set by an earlier one.
            when {

                // && binds tighter than ||, so any "Primary Mobile" entry matches, while a plain
                // "Mobile" entry matches only when phone_detail contains "Primary"; phone_detail
                // is read only in that second case.
                mob.phone_type.equals("Primary Mobile", ignoreCase = true) || mob.phone_type.equals("Mobile", ignoreCase = true) &&
                        mob.phone_detail!!.contains("Primary", ignoreCase = true) -> {

                    primaryMobileNo = mob.phone_number!!
                    // A blank flag leaves isPrimaryMobileNoVerified at its previous value, null if
                    // nothing was set.
                    if(!TextUtils.isEmpty(mob.is_verified()!!)) isPrimaryMobileNoVerified = mob.is_verified()!!
                    binding.etPrimaryMobileNum.setText(mob.phone_number!!)
                    // Old and new values are the same string here, so only the verification flag
                    // decides the icon.
                    setValidateIcon(binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified)
                }

                // The same precedence applies: "Secondary Mobile" always matches, and "ALT_MOBILE"
                // needs "Secondary" in phone_detail.
                mob.phone_type.equals("Secondary Mobile", ignoreCase = true) || mob.phone_type.equals("ALT_MOBILE", ignoreCase = true)
                        && mob.phone_detail!!.contains("Secondary", ignoreCase = true) -> {

                    secondaryMob = mob.phone_number!!
                    binding.includeSecondaryMobile.etSecContact.setText(mob.phone_number!!)
                    val isdCode = mob.isd_code
                    if (isdCode != null &&TextUtils.isEmpty(isdCode)) secondaryMobile(isdCode)

                }

                mob.phone_type.equals("Office Mobile", ignoreCase = true) ||
                        (mob.phone_type.equals("OFFICE_MOBILE", ignoreCase = true) &&
                                mob.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {

                    secondaryOfficeMob = mob.phone_number!!
                    binding.includeSecondaryOfficeMobile.etSecContact.setText(mob.phone_number!!)
                    val off_mob_isdCode = mob.isd_code
                    if(off_mob_isdCode != null && TextUtils.isEmpty(off_mob_isdCode)) secondaryOfficeMobile(off_mob_isdCode)

                }

                mob.phone_type.equals("HOME", ignoreCase = true) ||
                        mob.phone_type.equals("Secondary Telephone", ignoreCase = true) ||
                        (mob.phone_type.equals("Telephone", ignoreCase = true) && mob.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {

                    secondaryTele = mob.phone_number!!
                    secondaryTelephoneStd = mob.std_code ?: ""
                    val secondaryPhoneNumber = mob.phone_number!!

                    // For "022-1234567" the STD field gets "022" and the number field gets
                    // "1234567"; with more dashes only the first two parts are used.
                    if(!TextUtils.isEmpty(secondaryPhoneNumber) && secondaryPhoneNumber.contains("-")){
                        binding.includeSecondaryTelephone.etStdTel.setText(secondaryPhoneNumber.split("-")[0])
                        binding.includeSecondaryTelephone.etSecondaryTelNo.setText(secondaryPhoneNumber.split("-")[1])
                    }else{
                        binding.includeSecondaryTelephone.etSecondaryTelNo.setText(secondaryPhoneNumber)
                    }

                    // This runs after the split above, so std_code replaces whatever the split put
                    // in the STD field.
                    binding.includeSecondaryTelephone.etStdTel.setText(mob.std_code)
                    val teleISDCode = mob.isd_code
                    if(teleISDCode != null && TextUtils.isEmpty(teleISDCode)) secondaryTelephone(teleISDCode)

                }

                mob.phone_type.equals("Office Telephone", ignoreCase = true) ||
                        mob.phone_type.equals("OFFICE_Telephone", ignoreCase = true) ||
                        (mob.phone_type.equals("OFFICE", ignoreCase = true) && mob.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {

                    secondaryOfficeTele = mob.phone_number!!
                    secondaryOfficeTelephoneStd = mob.std_code ?: ""
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.setText(mob.phone_number!!)
                    binding.includeSecondaryOfficeTelephone.etStd.setText(mob.std_code!!)
                    binding.includeSecondaryOfficeTelephone.etOfficeExt.setText(mob.extn!!)
                    val off_teleISDCode = mob.isd_code

                    if(off_teleISDCode!= null && TextUtils.isEmpty(off_teleISDCode)) secondaryOfficeTelephone(off_teleISDCode)
                }
            }
        }

        //Populate Email Address
        for (email in emailList) {
            // The last "Primary" email wins; with none, primaryEmail stays uninitialized and
            // reading it throws.
            if (email.email_type.equals("Primary", ignoreCase = true)) {
                primaryEmail = email.email!!
                binding.includePrimaryEmail.etEmaiId.setText(email.email!!)
            }
        }

        //Populate social media handles
        profileServiceResponse.user_profile_details?.let {
            // Only non-empty handles are written, so blank ones keep the field's current text; a
            // null user_profile_details skips them all.
            if(!TextUtils.isEmpty(it.social_media_handles_facebook_id)){
                binding.etFb.setText(it.social_media_handles_facebook_id)
            }
            if(!TextUtils.isEmpty(it.social_media_handles_instagram_id)){
                binding.etInstagram.setText(it.social_media_handles_instagram_id)
            }
            if(!TextUtils.isEmpty(it.social_media_handles_linkedIn_id)){
                binding.etLinkedIn.setText(it.social_media_handles_linkedIn_id)
            }
            if(!TextUtils.isEmpty(it.social_media_handles_twitter_id)){
                binding.etTwitter.setText(it.social_media_handles_twitter_id)
            }
        }
    }

    /**
     * Shows the verified icon and dims and disables the verify text only when both values match
     * ignoring case and the flag is "Yes" or "True" in any case; a null flag counts as not
     * verified.
     */
    private fun setValidateIcon(et: TextInputEditText, tv : MaterialTextView, oldVal: String?, newVal : String?,isVerified: String?){
        if(oldVal.equals(newVal, ignoreCase = true)
            && ("Yes".equals(isVerified, ignoreCase = true)||"True".equals(isVerified, ignoreCase = true))){
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
            tv.setEnabled(false)
            tv.setAlpha(0.5f)
        }else{
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
            tv.setEnabled(true)
            tv.setAlpha(1f)
        }
    }


}
