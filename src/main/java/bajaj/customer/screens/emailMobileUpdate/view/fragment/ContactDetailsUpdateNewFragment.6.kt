package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Screen for changing contact details; each failed check in isValid opens section 1 (primary
 * mobile), 2 (secondary numbers) or 3 (email) of the form.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private lateinit var myContext: Context
    private var openedPos: Int = 0

    // Checks the contact, telephone and email fields; opens the section of the first
    // invalid field and returns false, or returns true when everything is valid and changed.
    private fun isValid(): Boolean {
        // Reset to -1 at the start of every validation run.
        openedPos = -1
        // Field errors that are already showing are checked first, so an existing message decides
        // which section opens before any new check runs.
        if (binding.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.tvVerify.isEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            binding.includeSecondaryMobile.etSecContact.resources
            return false
        } else if (binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            binding.includeSecondaryOfficeMobile.etSecContact.resources
            return false
        } else if (binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            displayHideSecondaryTelephoneUI(true)
            binding.includeSecondaryTelephone.etSecondaryTelNo.resources
            return false
        } else if (binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled) {
            showHide(2)
            displayHideSecondaryTelephoneUI(true)
            binding.includeSecondaryOfficeTelephone.etOfficeNo.resources
            return false
        } else if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        } else if (binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryConfirmEmail.etEmaiId.resources
            return false
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            // The mobile number format is checked only when is91Selected accepts the ISD code;
            // other codes accept any non-empty number.
            if (is91Selected(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {

                if (!Utility.isValidMobile(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                        getString(R.string.please_enter_valid_mobile_number)
                    binding.includeSecondaryMobile.etSecContact.resources
                    return false
                }
            }
        }
        // This runs after the format check, so an empty ISD code is reported here only when
        // is91Selected rejects it or the number passes isValidMobile.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryMobile.tilIsdPrimary.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryMobile.etIsdPrimary.resources
                return false
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {

                if (!Utility.isValidMobile(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                        getString(R.string.please_enter_valid_mobile_number)
                    binding.includeSecondaryOfficeMobile.etSecContact.resources
                    return false
                }
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryOfficeMobile.etIsdPrimary.resources
                return false
            }
        }
        // A secondary telephone number needs an STD code; an empty number needs nothing.
        if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryTelephone.etStdTel.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryTelephone.etStdTel.resources
                return false
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryOfficeTelephone.etStd.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryOfficeTelephone.etStd.resources
                return false
            }
        }
        if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        }
        // An empty primary email passes this check; only non-empty text must match isValidEmail.
        if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                showHide(3)
                binding.includePrimaryEmail.etEmaiId.resources
                return false
            }
        }
        if (binding.includePrimaryConfirmEmail.root.visibility == View.VISIBLE) {
            if (!binding.includePrimaryConfirmEmail.etEmaiId.text.toString().equals(binding.includePrimaryEmail.etEmaiId.text.toString(), true)) {
                showHide(3)
                binding.includePrimaryConfirmEmail.etEmaiId.error = getString(R.string.confirm_email_match_error_msg)
                binding.includePrimaryConfirmEmail.etEmaiId.resources
                return false
            }
        }
        // Runs last, so the no-changes toast appears only when every field is valid.
        if (noChanges()) {
            Utility.toast(myContext, getString(R.string.no_changes_made))
            return false
        }
        return true
    }
}
