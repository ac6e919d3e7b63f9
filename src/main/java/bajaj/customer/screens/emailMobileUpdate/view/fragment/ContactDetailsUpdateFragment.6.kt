package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Validates the contact details form and detects whether anything was changed.
 */
class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private lateinit var myContext: Context


    /**
     * These fields hold the values that noChanges compares the form against.
     */
    private var primaryEmail: String? = null
    private var primaryMobileNo: String? = null
    private var secondaryMob: String? = null
    private var openedPos: Int = 0



    /**
     * Runs the checks in a fixed order and stops at the first failure. showHide opens the section
     * (1 = primary mobile, 2 = secondary numbers, 3 = email) that holds the offending field, so
     * moving a check changes which section the user sees.
     */
    private fun isValid(): Boolean {
        openedPos = -1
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
            // The telephone fields sit inside their own collapsible part of section 2, which also
            // has to be shown.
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

        // The 10-digit style mobile check runs only when the ISD is 91 or +91. Any other ISD only
        // needs to be non-empty, which the next block checks.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {
                if (!Utility.isValidMobile(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                        (getString(R.string.please_enter_valid_mobile_number))
                    binding.includeSecondaryMobile.etSecContact.resources
                    return false
                }
            }
        }

        // When the ISD is empty, is91Selected is false, so the format check above is skipped and
        // the failure is reported here as an empty ISD.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryMobile.tilIsdPrimary.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryMobile.etIsdPrimary.resources
                return false
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {
                if (!Utility.isValidMobile(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                        (getString(R.string.please_enter_valid_mobile_number))
                    binding.includeSecondaryOfficeMobile.etSecContact.resources
                    return false
                }
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryOfficeMobile.etIsdPrimary.resources
                return false
            }
        }

        // A telephone number needs its STD code. An empty number with an STD code still passes.
        if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryTelephone.etStdTel.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryTelephone.etStdTel.resources
                return false
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryOfficeTelephone.etStd.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryOfficeTelephone.etStd.resources
                return false
            }
        }

        if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        }
        if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                showHide(3)
                binding.includePrimaryEmail.etEmaiId.resources
                return false
            }
        }
        if (binding.includePrimaryConfirmEmail.root.visibility == View.VISIBLE) {
            if (!binding.includePrimaryConfirmEmail.etEmaiId.text.toString()
                    .equals(binding.includePrimaryEmail.etEmaiId.text.toString(), true)
            ) {
                showHide(3)
                binding.includePrimaryConfirmEmail.etEmaiId.error = getString(R.string.confirm_email_match_error_msg)
                binding.includePrimaryConfirmEmail.etEmaiId.resources
                return false
            }
        }




        // Reached only after every field is valid, so the no-changes message never hides a field
        // error.
        if (noChanges()) {
            Utility.toast(myContext, getString(R.string.no_changes_made))
            return false
        }

        return true
    }

    /**
     * Only these two spellings count as India. For example, "0091" is not accepted.
     */
    private fun is91Selected(isd: String): Boolean {
        return isd.equals("91", true) || isd.equals("+91", true)
    }

    /**
     * Which fields count depends on the customer type. OPUS_ONLY compares email, primary mobile
     * and secondary mobile. Every other type compares email, primary mobile, secondary telephone
     * and social media. It returns true only when every compared field matches.
     */
    private fun noChanges(): Boolean {
        return if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            (isPrimaryEmailSame() && isPrimaryMobileNoSame() && isSecondaryMobileSame())
        } else (isPrimaryEmailSame() && isPrimaryMobileNoSame() && isSecondaryTelephoneSame() && isSocialMediaSame())
    }

    /**
     * The field is trimmed and compared ignoring case. If the stored value is null, the result is
     * false, so the field counts as changed.
     */
    private fun isPrimaryMobileNoSame(): Boolean {
        return binding.etPrimaryMobileNum.text.toString().trim().equals(primaryMobileNo, true)
    }

    private fun isPrimaryEmailSame(): Boolean {
        return binding.includePrimaryEmail.etEmaiId.text.toString().trim().equals(primaryEmail, true)
    }

    private fun isSecondaryMobileSame(): Boolean {
        return binding.includeSecondaryMobile.etSecContact.text.toString().trim().equals(secondaryMob, true)
    }

}
