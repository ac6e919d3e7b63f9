package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private var profileServiceResponse: ProfileDetailsRes? = null        // Profile service response
    /**
     * These hold the values loaded from the service, so edits can be compared against them to
     * detect a change.
     */
    private var secondaryMob: String? = null                                     // Secondary mob number from service
    private var secondaryOfficeMob: String? = null                               // Secondary Office mob number from service
    private var secondaryTele: String? = null                                    // Secondary phone number from service
    private var secondaryTelephoneStd: String? = null                            // Secondary telephone number std from service
    private var secondaryOfficeTele: String? = null                              // Office Secondary phone number from service
    private var secondaryOfficeTelephoneStd: String? = null                      // Office Secondary telephone number std from service


    /**
     * Method to check whether the entered social media handles match the profile
     * @return true if all handles are unchanged
     */

    private fun isSocialMediaSame(): Boolean {
        try {
            // If the profile or its details are null, the !! throws, the catch swallows it and the
            // method returns false, so the screen treats the handles as changed. A missing single
            // handle is compared as an empty string.
            val fbValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_facebook_id ?: ""
            val linkedInValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_linkedIn_id ?: ""
            val instaValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_instagram_id ?: ""
            val twitterValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_twitter_id ?: ""
            // Matching ignores case and surrounding spaces, so "Name " and "name" count as
            // unchanged.
            if (fbValue.equals(binding.etFb.text.toString().trim(), ignoreCase = true) &&
                linkedInValue.equals(binding.etLinkedIn.text.toString().trim(), ignoreCase = true) &&
                instaValue.equals(binding.etInstagram.text.toString().trim(), ignoreCase = true) &&
                twitterValue.equals(binding.etTwitter.text.toString().trim(), ignoreCase = true)) {
                return true
            }
        } catch (ex: java.lang.Exception) {
            // Missing profile details count as a change
        }
        return false
    }

    /**
     * Method to validate the secondary telephone update
     */
    private fun isSecondaryTelephoneSame(): Boolean {
        // A null stored value never equals the entered text, because the entered side is always
        // converted to a string.
        return if (secondaryMob == binding.includeSecondaryMobile.etSecContact.text?.trim().toString()
            && secondaryOfficeMob == binding.includeSecondaryOfficeMobile.etSecContact.text?.trim().toString()
            && secondaryTele == binding.includeSecondaryTelephone.etSecondaryTelNo.text?.trim().toString()
            && secondaryOfficeTele == binding.includeSecondaryOfficeTelephone.etOfficeNo.text?.trim().toString()
            && secondaryTelephoneStd ==  binding.includeSecondaryTelephone.etStdTel.text?.trim().toString()
            && secondaryOfficeTelephoneStd ==  binding.includeSecondaryOfficeTelephone.etStd.text?.trim().toString()) {
            true
        } else false
    }

    /**
     * Method to check number repeated
     * @return true is number is repeated
     */
    private fun isNumberRepeating(): Boolean {
        val mob = binding.etPrimaryMobileNum.text.toString()
        val secMob = binding.includeSecondaryMobile.etSecContact.text.toString()
        val secOfficeMob = binding.includeSecondaryOfficeMobile.etSecContact.text.toString()

        // Blank secondary fields are skipped so that an empty field never counts as a copy of the
        // primary number.
        if (!TextUtils.isEmpty(secMob)  && mob.equals(secMob, ignoreCase = true)) {
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }
        if (!TextUtils.isEmpty(secOfficeMob)  && mob.equals(secOfficeMob, ignoreCase = true)) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }

        // The checks run in order and stop at the first match. A clash with the primary marks only
        // the secondary field, while a clash between the two secondaries marks both.
        if (!TextUtils.isEmpty(secOfficeMob)
            && !TextUtils.isEmpty(secMob)
            && secMob.equals(secOfficeMob, ignoreCase = true)) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    /**
     * Method to check telephone number repeated
     * @return true is number is repeated
     */
    private fun isTelNumberRepeating(): Boolean {
        val secTele = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
        val secOfficeTele = binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString()

        if (secTele.equals(secOfficeTele, ignoreCase = true)) {
            binding.includeSecondaryOfficeTelephone.tilOfficeNo.error = getString(R.string.already_entered_number)
            binding.includeSecondaryTelephone.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    /**
     * Shows the secondary mobile or telephone UI depending on the toggled button
     */

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Ids other than these two buttons are ignored.
        when (checkedId) {
            // In a single-selection toggle group, switching fires an uncheck for one button and a
            // check for the other. Both events lead to the same section, so the result does not
            // depend on their order.
            R.id.btnPrimaryMobile -> if (isChecked) {
                displayHideSecondaryMobileUI(true)
            } else {
                displayHideSecondaryTelephoneUI(true)
            }
            R.id.btnSecondaryMobile -> if (isChecked) {
                displayHideSecondaryTelephoneUI(true)
            } else {
                displayHideSecondaryMobileUI(true)
            }
        }
    }

}
