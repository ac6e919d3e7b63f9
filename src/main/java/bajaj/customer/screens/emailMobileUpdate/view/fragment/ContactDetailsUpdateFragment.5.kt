package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup

class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {

    private lateinit var myContext: Context
    private lateinit var binding: ContactDetailsUpdateFragmentBinding

    /**
     * 1 = PrimaryMobile
     * 2 = SecondaryMobile
     * 3 = Primary Email
     * 4 = Social handle
     */
    private var openedPos = 0



    private fun onPrimaryEmailFocusChanged(v: View, hasFocus: Boolean) {
        // Visibility changes only when focus is lost. The button state is re-evaluated on every
        // focus change.
        if (!hasFocus && AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        } else if (!hasFocus && !AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            binding.includePrimaryConfirmEmail.root.visibility = View.GONE
        }
        enableButtonBasedOnChanges()
    }

    private fun onPrimaryEmailEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so this is Enter with a key event, or the DONE action with or
        // without one.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            if (AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
            }
        }
        else  {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                binding.includePrimaryConfirmEmail.root.visibility = View.GONE
            }
        }
        enableButtonBasedOnChanges()
        return false // Allow other actions like dismissing the keyboard to proceed normally
    }




 /**
  * A true result marks the number as not acceptable. For example, ISD "44" gives false whatever
  * the digits, while an opus-only customer entering "1234" gets true.
  */
 private fun checkValidMobile(mobileNom: String): Boolean {
     val countryCode = binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
     if(AppConstants.Constants.CUSTOMER_TYPE== AppConstants.Constants.OPUS_ONLY_CUSTOMER && mobileNom.length < 5) {
         return  true
     }
        // A code other than 91 or +91, or an opus-only customer, always gives false here. Only a
        // +91 number for other customers is checked with Utility.isValidMobile.
        return if (!(countryCode.equals("91", true) || countryCode.equals("+91", true))
                || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                || ((AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER || Utility.isValidMobile(mobileNom)) && (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER || mobileNom.length>=7 ))) {
            false
        } else {
            true
        }
    }

    override fun onClick(view: View?) {
        // A null view throws here.
        when (view!!.id) {
            R.id.btnUpdate -> {
                // This flag is stored before validation, so it is written even when the update is
                // then rejected.
                TinyDB(myContext).putString(
                    getString(R.string.allow_dashboard_call),
                    getString(R.string.y)
                )



                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER ) {
                    if (isOpusValid()) {
                         updateContactDetails()
                    }
                } else {
                    if (isValid()) {
                         updateContactDetails()
                    }

                }

            }

            R.id.imgArrowPrimaryConNum -> {
                showHide(clickedPos = 1)
            }

            R.id.appCompatImageView -> {
                showHide(clickedPos = 2)
            }

            R.id.imgEmailId -> {
                showHide(clickedPos = 3)
            }

            R.id.imgSocialMediaHandles -> {
                showHide(clickedPos = 4)

            }
            R.id.tvVerify -> {
                val mobileNo = binding.etPrimaryMobileNum.text.toString().trim()
                // A blank number and a badly formed one get different errors. The OTP is sent only
                // when both checks pass.
                if (mobileNo.isBlank()) {
                    binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
                    binding.etPrimaryMobileNum.requestFocus()
                } else if(!Utility.isValidMobile(mobileNo)){
                    binding.tilPrimaryMobileNum.error = getString(R.string.please_enter_valid_mobile_number)
                    binding.etPrimaryMobileNum.requestFocus()
                }
                else {
                    // proceed to the next step
                    callSendOTPForContactDetails(mobileNo)
                }
            }

        }
    }



    private fun isOpusValid(
    ): Boolean {
        // Reset before any showHide call below. The checks run in order, and the first failure
        // opens its section and returns false, so later sections are never checked.
        openedPos = -1
        val mobileNo = binding.etPrimaryMobileNum.text.toString().trim()
        if (mobileNo.isBlank()) {
            binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
            binding.etPrimaryMobileNum.requestFocus()
            showHide(clickedPos = 1)
            binding.etPrimaryMobileNum.resources
            return false
        }  else if (binding.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(clickedPos = 1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.tvVerify.isEnabled) {
            showHide(clickedPos = 1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(clickedPos = 2)
            binding.includeSecondaryMobile.etSecContact.resources
            return false
        }   else if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(clickedPos = 3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        }  else if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim()) && !AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            showHide(clickedPos = 3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        } else if(binding.includePrimaryConfirmEmail.root.isVisible && !binding.includePrimaryConfirmEmail.etEmaiId.text.toString().equals(binding.includePrimaryEmail.etEmaiId.text.toString(),true)){
            showHide(clickedPos = 3)
            binding.includePrimaryConfirmEmail.etEmaiId.error = getString(R.string.confirm_email_match_error_msg)
            binding.includePrimaryConfirmEmail.etEmaiId.resources
            return false
        } else if (noChanges()) {
            Utility.toast(myContext,getString(R.string.no_changes_made))
            return false
        }
        else
            return true
    }

}
