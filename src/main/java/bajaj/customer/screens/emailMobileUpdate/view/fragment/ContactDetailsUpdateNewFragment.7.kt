package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private var profileServiceResponse: ProfileDetailsRes? = null
    private var primaryEmail: String? = null
    private var primaryMobileNo: String? = null
    private var secondaryMob: String? = null
    private var secondaryOfficeMob: String? = null
    private var secondaryTele: String? = null
    private var secondaryTelephoneStd: String? = null
    private var secondaryOfficeTele: String? = null
    private var secondaryOfficeTelephoneStd: String? = null

    /**
     * Accepts the code with or without a leading plus, in any case. A null isd gives false.
     */
    private fun is91Selected(isd: String?): Boolean {
        return isd.equals("91", true) || isd.equals("+91", true)
    }

    /**
     * Reports true only when no field differs from the stored profile. The fields compared depend
     * on the customer type: OPUS_ONLY customers compare the secondary mobile only, and all others
     * compare every secondary number plus the social handles.
     */
    private fun noChanges(): Boolean {
        if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            if (isPrimaryEmailSame() && isPrimaryMobileNoSame() && isSecondaryMobileSame()) {
                return true
            }
        } else if (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            if (isPrimaryEmailSame() && isPrimaryMobileNoSame() &&
                isSecondaryTelephoneSame() && isSocialMediaSame()
            ) {
                return true
            }
        }
        return false
    }

    private fun isPrimaryMobileNoSame(): Boolean {
        return binding.etPrimaryMobileNum.text.toString().trim()
            .equals(primaryMobileNo, true)
    }

    private fun isPrimaryEmailSame(): Boolean {
        return binding.includePrimaryEmail.etEmaiId.text.toString().trim()
            .equals(primaryEmail, true)
    }

    private fun isSecondaryMobileSame(): Boolean {
        return binding.includeSecondaryMobile.etSecContact.text.toString().trim()
            .equals(secondaryMob, true)
    }

    private fun isSocialMediaSame(): Boolean {
        // Any exception, such as a null profile or user_profile_details hitting a !!, leads to the
        // false at the end, so the social handles count as changed.
        try {
            // Missing handles count as empty text
            return (profileServiceResponse!!.user_profile_details!!.social_media_handles_facebook_id ?: "")
                .equals(
                    binding.etFb.text.toString().trim(),
                    true
                ) &&
                    ((profileServiceResponse!!.user_profile_details!!.social_media_handles_linkedIn_id ?: "")
                        .equals(binding.etLinkedIn.text.toString().trim(), true)
                            && ((profileServiceResponse!!.user_profile_details!!.social_media_handles_instagram_id ?: "")
                        .equals(binding.etInstagram.text.toString().trim(), true)
                            && ((profileServiceResponse!!.user_profile_details!!.social_media_handles_twitter_id ?: "")
                        .equals(binding.etTwitter.text.toString().trim(), true))))
        } catch (e: Exception) {
        }
        return false
    }

    private fun isSecondaryTelephoneSame(): Boolean {
        // Unlike the email and mobile checks, these use ==, so case matters. Each field is trimmed
        // before it is compared.
        return secondaryMob == binding.includeSecondaryMobile.etSecContact.text.toString()
            .trim() &&
                secondaryOfficeMob == binding.includeSecondaryOfficeMobile.etSecContact.text.toString()
            .trim() &&
                secondaryTele == binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
            .trim() &&
                secondaryOfficeTele == binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString()
            .trim() &&
                secondaryTelephoneStd == binding.includeSecondaryTelephone.etStdTel.text.toString()
            .trim() &&
                secondaryOfficeTelephoneStd == binding.includeSecondaryOfficeTelephone.etStd.text.toString()
            .trim()
    }

    /**
     * Checks run in order and stop at the first match, so only that pair's error is shown. Empty
     * secondary or office fields are skipped, and fields are compared untrimmed.
     */
    private fun isNumberRepeating(): Boolean {
        val primaryIndicator: String = binding.etPrimaryMobileNum.text.toString()
        val secondaryIndicator: String = binding.includeSecondaryMobile.etSecContact.text.toString()
        val officeIndicator: String = binding.includeSecondaryOfficeMobile.etSecContact.text.toString()

        if (!TextUtils.isEmpty(secondaryIndicator) && primaryIndicator.equals(
                secondaryIndicator,
                true
            )
        ) {
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        } else if (!TextUtils.isEmpty(officeIndicator) && primaryIndicator.equals(
                officeIndicator,
                true
            )
        ) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        } else if (!TextUtils.isEmpty(officeIndicator) && !TextUtils.isEmpty(
                secondaryIndicator
            ) && secondaryIndicator.equals(officeIndicator, true)
        ) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    private fun isTelNumberRepeating(): Boolean {
        val secondaryIndicator1: String =
            binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
        val secondaryIndicator2: String =
            binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString()
        // When the two numbers match ignoring case, both fields are flagged.
        if (secondaryIndicator1.equals(secondaryIndicator2, true)) {
            binding.includeSecondaryOfficeTelephone.tilOfficeNo.error =
                getString(R.string.already_entered_number)
            binding.includeSecondaryTelephone.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Unchecking one button shows the other section, so either event for a switch leads to the
        // same section.
        when (checkedId) {

            binding.toggleBtnMobileRadio.id -> {
                if (isChecked) {
                    displayHideSecondaryMobileUI(true)
                } else {
                    displayHideSecondaryTelephoneUI(true)
                }
            }
            binding.toggleBtnTelephoneRadio.id -> {
                if (isChecked) {
                    displayHideSecondaryTelephoneUI(true)
                } else {
                    displayHideSecondaryMobileUI(true)
                }
            }
        }
    }

}
