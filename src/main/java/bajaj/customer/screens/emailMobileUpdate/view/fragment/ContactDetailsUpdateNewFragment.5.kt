package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup
import models.MulLovObj

/**
 * Screen for updating contact details. It listens for clicks, toggle-group checks, OTP events and
 * back presses that would lose entered data.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private lateinit var myContext: Context
    private var isdListOld: ArrayList<MulLovObj>? = null
    private var primaryCountryCode: String = ""
    private var openedPos = 0

    companion object {
        private fun onEmailEditorAction(
            fragment: ContactDetailsUpdateNewFragment,
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            // The Enter key or the Done action shows the confirm-email field once the email is
            // valid. Any other action only hides it, and only when the email is invalid, so a
            // valid address never hides it.
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (AppConstants.EmailValidation
                        .isValidEmail(
                            fragment.binding.includePrimaryEmail.etEmaiId
                                .getText()
                                .toString()
                                .trim(),
                        )
                ) {
                    fragment.binding.includePrimaryConfirmEmail.root.visibility =
                        View.VISIBLE
                }
            } else {
                if (!AppConstants.EmailValidation
                        .isValidEmail(
                            fragment.binding.includePrimaryEmail.etEmaiId
                                .getText()
                                .toString()
                                .trim(),
                        )
                ) {
                    fragment.binding.includePrimaryConfirmEmail.root.visibility =
                        View.GONE
                }
            }
            // The button state is recomputed after every editor action, whether or not the
            // visibility changed.
            fragment.enableButtonBasedOnChanges()
            // Returning false leaves the event unconsumed, so the keyboard's default handling
            // still runs.
            return false
        }

        private fun onEmailFocusChanged(
            fragment: ContactDetailsUpdateNewFragment,
            view: View,
            hasFocus: Boolean,
        ) {
            // The confirm field changes only when focus leaves the email field. While focus is
            // gaining, only the button state is refreshed.
            if (!hasFocus &&
                AppConstants.EmailValidation
                    .isValidEmail(
                        fragment.binding.includePrimaryEmail.etEmaiId
                            .getText()
                            .toString()
                            .trim(),
                    )
            ) {
                fragment.binding.includePrimaryConfirmEmail.root.visibility =
                    View.VISIBLE
                fragment.enableButtonBasedOnChanges()
            } else {
                if (!hasFocus &&
                    !AppConstants.EmailValidation
                        .isValidEmail(
                            fragment.binding.includePrimaryEmail.etEmaiId
                                .getText()
                                .toString()
                                .trim(),
                        )
                ) {
                    fragment.binding.includePrimaryConfirmEmail.root.visibility =
                        View.GONE
                }
                fragment.enableButtonBasedOnChanges()
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here rather than being ignored.
        when (v!!.id) {
            // Section numbers passed to showHide are 1 for the primary number, 2 for
            // appCompatImageView, 3 for email and 4 for social media handles. isOpusValid uses the
            // same numbering to reopen a failing section.
            R.id.imgArrowPrimaryConNum -> {
                showHide(1)
            }

            R.id.imgEmailId -> {
                showHide(3)
            }

            R.id.imgSocialMediaHandles -> {
                showHide(4)
            }

            R.id.appCompatImageView -> {
                showHide(2)
            }

            R.id.btnUpdate -> {
                // The dashboard flag is stored before validation, so it is set even when the
                // update is rejected.
                TinyDB(myContext).putString(getString(R.string.allow_dashboard_call), getString(R.string.y))
                // Opus-only customers go through isOpusValid. All others go through isValid.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    if (isOpusValid()) {
                        updateContactDetails()
                    }
                } else {
                    if (isValid()) {
                        updateContactDetails()
                    }
                }
            }

            R.id.btnEditPrimary -> {
                binding.groupPrimary.visibility = View.VISIBLE
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    binding.etIsdPrimary.visibility = View.VISIBLE
                } else {
                    binding.etIsdPrimary.visibility = View.VISIBLE
                }
            }

            R.id.tvVerify -> {
                val mobileNum = binding.etPrimaryMobileNum.text.toString().trim()
                getISDCodeKey(binding.etIsdPrimary.text.toString().trim())
                when {
                    mobileNum.isBlank() -> {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.the_field_cannot_be_empty)
                        binding.etPrimaryMobileNum.requestFocus()
                    }

                    // Order matters: a blank number is rejected first, then non-residents skip the
                    // mobile format check entirely.
                    AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS !=
                        "RESIDENT INDIAN" -> {
                        callSendOTPForContactDetails(mobileNum, primaryCountryCode)
                    }

                    !Utility.isValidMobile(mobileNum) -> {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                        binding.etPrimaryMobileNum.requestFocus()
                    }

                    else -> {
                        callSendOTPForContactDetails(mobileNum, primaryCountryCode)
                    }
                }
            }
        }
    }

    private fun isOpusValid(): Boolean {
        openedPos = -1
        if (binding.etPrimaryMobileNum.text.toString().trim().isBlank()) {
            binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
            binding.etPrimaryMobileNum.requestFocus()
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        }
        // An enabled Verify action also fails validation and reopens section 1.
        if (binding.tvVerify.isEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            binding.includeSecondaryMobile.etSecContact.resources
            return false
        } else if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        } else if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                showHide(3)
                binding.includePrimaryEmail.etEmaiId.resources
                return false
            }
        }
        if (binding.includePrimaryConfirmEmail.root.visibility == View.VISIBLE) {
            if (!binding.includePrimaryConfirmEmail.etEmaiId.text.toString().equals(binding.includePrimaryEmail.etEmaiId.text.toString(), true)) {
                showHide(3)
                binding.includePrimaryConfirmEmail.etEmaiId.error =
                    getString(R.string.confirm_email_match_error_msg)
                binding.includePrimaryConfirmEmail.etEmaiId.resources
                return false
            }
        }
        // The no-changes check comes last, so field errors are reported before the toast.
        if (noChanges()) {
            Utility.toast(myContext, getString(R.string.no_changes_made))
            return false
        }

        return true
    }

    /**
     * Returns true when the number is invalid. For opus-only customers, any number under 5
     * characters is invalid. For others, the format check applies only when the secondary ISD is
     * "91" or "+91".
     */
    private fun checkValidMobile(mobileNom: String): Boolean =
        when {
            AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER && mobileNom.length < 5 -> {
                true
            }

            (
                binding.includeSecondaryMobile.etIsdPrimary
                    .text
                    .toString()
                    .trim()
                    .equals("91", true) ||
                    binding.includeSecondaryMobile.etIsdPrimary
                        .text
                        .toString()
                        .trim()
                        .equals("+91", true)
            ) &&
                AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER &&
                (
                    (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER && !Utility.isValidMobile(mobileNom)) ||
                        (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER && mobileNom.length < 7)
                )
            -> {
                true
            }

            else -> false
        }

    // Looks up the key of the ISD entry whose value matches the input; the input itself is returned on failure.
    private fun getISDCodeKey(isdInput: String): String =
        try {
            // A null or empty list yields "", not the input.
            if (!isdListOld.isNullOrEmpty()) {
                val isdFiltered: ArrayList<MulLovObj> = ArrayList()
                isdListOld?.forEach {
                    // The value is compared to the trimmed input, ignoring case. Only the first
                    // match is used.
                    if (it.value.toString().equals(isdInput.trim(), true)) {
                        isdFiltered.add(it)
                    }
                }
                // No match yields "".
                if (isdFiltered.isNotEmpty()) {
                    // A null key throws here, and the catch then returns the input.
                    isdFiltered[0].key!!
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            isdInput
        }
}
