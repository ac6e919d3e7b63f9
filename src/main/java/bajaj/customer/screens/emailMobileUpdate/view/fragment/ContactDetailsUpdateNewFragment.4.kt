package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterDisableEmoji
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    /**
     * Stored primary email. Edits are compared to it ignoring case, and null or empty means there
     * is nothing to match.
     */
    private var primaryEmail: String? = null
    private var primaryMobileNo: String? = null
    /**
     * Kept as text; only "Yes" or "True", in any case, counts as verified.
     */
    private var isPrimaryMobileNoVerified: String? = null

    /**
     * Shows the verified icon and disables the verify link only when two things hold. The entered
     * value must equal the stored one ignoring case, and the flag must be "Yes" or "True" in any
     * case. Any other flag, null included, or a changed value shows the not-verified icon and
     * re-enables the link. Example: stored "1234567890" with flag "yes" and the same input gives
     * verified; changing one digit gives not verified.
     */
    private fun setValidateIcon(
        et: TextInputEditText,
        tv: MaterialTextView,
        oldVal: String?,
        newVal: String?,
        verified: String?
    ) {
        if (oldVal.equals(newVal, true) && ("Yes".equals(
                verified,
                true
            ) || "True".equals(verified, true))
        ) {
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
            tv.isEnabled = false
            tv.alpha = 0.5f
        } else {
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
            tv.isEnabled = true
            tv.alpha = 1f
        }

    }

    // Wires the click, focus, editor and text-change listeners of the contact details form
    // and sets their hints and default ISD codes.
    fun addTextWatchers() {
        binding.tvVerify.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.imgEmailId.setOnClickListener(this)
        binding.appCompatImageView.setOnClickListener(this)
        binding.imgArrowPrimaryConNum.setOnClickListener(this)
        binding.imgSocialMediaHandles.setOnClickListener(this)
        binding.tgMobileTelephone.addOnButtonCheckedListener(this)
        binding.includePrimaryConfirmEmail.tilEmailId.hint =
            getString(R.string.confirm_personal_email)

        // Validation here runs when the primary email loses focus, not while typing. An invalid
        // address sets an error, pulls focus back and disables the confirm field, so it can't be
        // filled against a bad primary.
        binding.includePrimaryEmail.etEmaiId.setOnFocusChangeListener { view, b ->
            if (!b) {

                if (!Utility.isValidEmail(
                        binding.includePrimaryEmail.etEmaiId.text
                            .toString().trim()
                    )
                ) {

                    binding.includePrimaryEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                    binding.includePrimaryEmail.etEmaiId.requestFocus()
                    binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = false
                } else if (!binding.includePrimaryConfirmEmail.etEmaiId.text?.isEmpty()!!) {
                    if (!binding.includePrimaryEmail.etEmaiId.text?.equals(binding.includePrimaryConfirmEmail.etEmaiId.text)!!) {
                        binding.includePrimaryEmail.tilEmailId.error = null
                        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = true
                    }
                }
                // If the confirm field already has text but the primary was emptied, the confirm
                // field is hidden and focus returns to the primary.
                if (binding.includePrimaryConfirmEmail.etEmaiId.text?.isNotEmpty()!!) {
                    if (binding.includePrimaryEmail.etEmaiId.text?.trim()
                            ?.isEmpty()!!
                    ) {
                        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                        binding.includePrimaryEmail.etEmaiId.requestFocus()

                    }

                }
                // Typing back the stored email, ignoring case, counts as no change. The confirm
                // field is hidden, errors are cleared and the update button is dimmed and
                // disabled. An empty or null stored email never matches, and this only runs when
                // the confirm field has text.
                if (binding.includePrimaryEmail.etEmaiId.text.toString().equals(primaryEmail, true)
                    && primaryEmail?.isNotEmpty() == true
                ) {
                    if(binding.includePrimaryConfirmEmail.etEmaiId.text.isNotEmpty()) {

                        binding.includePrimaryConfirmEmail.tilEmailId.error = null
                        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                        binding.includePrimaryEmail.tilEmailId.error = null
                        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false


                        binding.btnUpdate.isEnabled = false
                        binding.btnUpdate.alpha = 0.5f
                    }
                }

            }
        }

        // The editor action repeats the focus-loss checks and always returns true, so the action
        // is consumed whatever the outcome.
        binding.includePrimaryEmail.etEmaiId.setOnEditorActionListener { v, actionId, keyEvent ->

            var handled = false
            if (!Utility.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {

                binding.includePrimaryEmail.tilEmailId.error =
                    getString(R.string.please_enter_valid_email_id)
                binding.includePrimaryEmail.etEmaiId.requestFocus()
                binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = false
            } else if (!binding.includePrimaryConfirmEmail.etEmaiId.text?.isEmpty()!!) {
                if (!binding.includePrimaryEmail.etEmaiId.text?.equals(binding.includePrimaryConfirmEmail.etEmaiId.text)!!) {
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = true
                }
            }
            if (binding.includePrimaryConfirmEmail.etEmaiId.text?.isNotEmpty()!!) {
                if (binding.includePrimaryEmail.etEmaiId.text?.trim()
                        ?.isEmpty()!!
                ) {
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.etEmaiId.requestFocus()

                }

            }
            if (binding.includePrimaryEmail.etEmaiId.text.toString().equals(primaryEmail, true)
                && primaryEmail?.isNotEmpty() == true
            ) {
                if(binding.includePrimaryConfirmEmail.etEmaiId.text.isNotEmpty()) {

                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false



                    binding.btnUpdate.isEnabled = false
                    binding.btnUpdate.alpha = 0.5f
                }
            }

            handled = true

            handled
        }
        // Primary mobile rules, checked on every change. Empty is an error. A blank ISD code, or
        // one containing "+91", uses Utility.isValidMobile. Any other ISD code only needs 6 to 18
        // characters after trimming. Only a passing, non-repeating number reaches setValidateIcon,
        // so every error path forces the not-verified icon and a dimmed, disabled verify link.
        binding.etPrimaryMobileNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val mobileNum = p0.toString().trim()
                // The primary number is required, unlike the secondary fields, where empty simply
                // clears errors.
                if (mobileNum.isEmpty()) {
                    // If field is empty
                    binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
                    binding.etPrimaryMobileNum.requestFocus()
                    this@ContactDetailsUpdateNewFragment.requireView()
                        .findViewById<TextInputEditText>(
                            R.id.etPrimaryMobileNum
                        )
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                    binding.tvVerify.isEnabled = false
                    binding.tvVerify.alpha = 0.5f
                } else if (!binding.etIsdPrimary.text.toString()
                        .isNotBlank() || binding.etIsdPrimary.text.toString().contains("+91", true))
                {
                    // If field is not empty
                    if (!Utility.isValidMobile(mobileNum)) {
                        // Invalid mobile number
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                        binding.etPrimaryMobileNum.requestFocus()
                        this@ContactDetailsUpdateNewFragment.requireView()
                            .findViewById<TextInputEditText>(
                                R.id.etPrimaryMobileNum
                            )
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                        binding.tvVerify.isEnabled = false
                        binding.tvVerify.alpha = 0.5f

                    } else if (isNumberRepeating()) {

                        showHide(2)

                    } else {
                        // Clear errors and update verification status if valid
                        binding.tilPrimaryMobileNum.error = null
                        binding.tilPrimaryMobileNum.isErrorEnabled = false
                        setValidateIcon(
                            binding.etPrimaryMobileNum,
                            binding.tvVerify,
                            primaryMobileNo,
                            mobileNum,
                            isPrimaryMobileNoVerified
                        )
                    }
                } else {
                    // For other ISD codes both bounds are inclusive. With "+1", "12345" fails,
                    // while "123456" or an 18-character number passes to the repeat check.
                    if (mobileNum.isNotBlank() && mobileNum.length >= 6 && mobileNum.length <= 18) {
                        if (isNumberRepeating()) {
                            showHide(2)
                        } else {
                            binding.tilPrimaryMobileNum.error = null
                            binding.tilPrimaryMobileNum.isErrorEnabled = false
                            setValidateIcon(
                                binding.etPrimaryMobileNum,
                                binding.tvVerify,
                                primaryMobileNo,
                                mobileNum,
                                isPrimaryMobileNoVerified
                            )
                        }


                    } else {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.mobile_number_should_not_be_less_than_6_digit)
                        binding.etPrimaryMobileNum.requestFocus()
                        this@ContactDetailsUpdateNewFragment.requireView()
                            .findViewById<TextInputEditText>(
                                R.id.etPrimaryMobileNum
                            )
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                        binding.tvVerify.isEnabled = false
                        binding.tvVerify.alpha = 0.5f

                    }

                }
                // Runs after every branch, error paths included, so the update button always
                // reflects the latest text.
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // Secondary mobile is optional: an empty field just clears its errors. A true result from
        // checkValidMobile sets the error, worded differently for OPUS_ONLY_CUSTOMER. Otherwise,
        // unless isNumberRepeating holds, errors on both this field and the office mobile field
        // are cleared.
        binding.includeSecondaryMobile.etSecContact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val mobileNum = p0.toString().trim()
                if (mobileNum.isNotEmpty()) {
                    if (checkValidMobile(mobileNum)) {
                        if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                                getString(R.string.please_enter_valid_contact_number)
                        } else {
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                                getString(R.string.please_enter_valid_mobile_number)
                        }
                    } else if (isNumberRepeating()) {

                        showHide(2)

                    } else {

                        binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                            false
                    }
                } else {
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
                }
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Office mobile applies Utility.isValidMobile only when its ISD code is exactly "91" or
        // "+91" after trimming. Unlike the primary field, a blank or any other code sends every
        // non-empty value straight to the repeat check.
        binding.includeSecondaryOfficeMobile.etSecContact.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val mobileNum = p0.toString().trim()
                if (mobileNum.isNotEmpty()) {
                    val isdCodePosition =
                        binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                    if ((isdCodePosition.equals("91", true) || isdCodePosition.equals(
                            "+91",
                            true
                        )) && !Utility.isValidMobile(mobileNum)
                    ) {
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                    } else {
                        if (isNumberRepeating()) {

                            showHide(2)

                        } else {
                            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                                false
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled =
                                false
                        }
                    }
                } else {
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
                }
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        // An empty secondary telephone skips the repeat check and leaves existing errors in place.
        // The office telephone watcher below checks even when its field is empty.
        binding.includeSecondaryTelephone.etSecondaryTelNo.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var telNumPri = p0.toString().trim()

                if (telNumPri.isNotEmpty()) {


                    if (isTelNumberRepeating()) {

                        showHide(2)
                        displayHideSecondaryTelephoneUI(true)
                    } else {
                        binding.includeSecondaryTelephone.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
                        binding.includeSecondaryOfficeTelephone.tilOfficeNo.error = null
                        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
                    }
                }

                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        binding.includeSecondaryOfficeTelephone.etOfficeNo.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (isTelNumberRepeating()) {

                    showHide(2)
                    displayHideSecondaryTelephoneUI(true)
                } else {
                    binding.includeSecondaryTelephone.tilPrimaryMobileNum.error = null
                    binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
                    binding.includeSecondaryOfficeTelephone.tilOfficeNo.error = null
                    binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
                }

                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        // Live rules for the primary email. The confirm field appears only for non-empty text that
        // differs from the stored email ignoring case and passes AppConstants.EmailValidation. It
        // hides again for an invalid address or one equal to the stored email. The equality test
        // uses the untrimmed text, while validation uses the trimmed text.
        binding.includePrimaryEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var txtLength = p0.toString().length

                if (txtLength > 0 && !p0.toString().equals(
                        primaryEmail,
                        true
                    ) && AppConstants.EmailValidation.isValidEmail(p0.toString().trim())
                ) {
                    //to enable confirm email id
                    binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false

                } else if (txtLength > 0 && !p0.toString().equals(
                        primaryEmail,
                        true
                    ) && !AppConstants.EmailValidation.isValidEmail(p0.toString().trim())
                ) {
                    //to disable confirm email id
                    binding.includePrimaryEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE

                } else if (txtLength > 0 && p0.toString().equals(primaryEmail, true)) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                } else if (txtLength == 0) {
                    // Emptying the field resets errors and hides the confirm field only when there
                    // is no stored email; with one stored, the current state is kept.
                    if (primaryEmail.isNullOrBlank()) {
                        binding.includePrimaryConfirmEmail.tilEmailId.error = null
                        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryEmail.tilEmailId.error = null
                        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    }
                }
                enableButtonBasedOnChanges()
            }

        })

        binding.includePrimaryConfirmEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


                if (p0.toString().length > 0 && p0.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text
                                .toString().trim(), true
                        ) && AppConstants.EmailValidation.isValidEmail(
                        p0.toString().trim()
                    )
                ) {

                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

                } else if (p0.toString().length > 0 && (!p0.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text
                                .toString().trim(),
                            true
                        ) || !AppConstants.EmailValidation.isValidEmail(
                        p0.toString().trim()
                    ))
                ) {

                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                } else if (p0.toString().length == 0) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)

                }
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.hint =
            getString(R.string.office_mobile_number)

        // These defaults are set before the ISD watchers below are registered. So they neither
        // clear the number fields nor install the 10-character limit; that limit applies only
        // after the user changes an ISD code. The false argument keeps the dropdown from filtering
        // on this text.
        binding.includeSecondaryMobile.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryTelephone.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("+91", false)
        // Changing the secondary mobile ISD code swaps the length limit. Exactly "91" or "+91"
        // after trimming allows 10 characters and any other code allows 20; emoji stay blocked
        // either way.
        binding.includeSecondaryMobile.etIsdPrimary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.includeSecondaryMobile.tilIsdPrimary.error = null
                binding.includeSecondaryMobile.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(20)
                    )
                }
                // A new filter acts only on later input, so the number is cleared to drop any
                // value typed under the old limit. The clear also re-runs that field's watcher,
                // whose empty branch removes its errors and refreshes the button.
                binding.includeSecondaryMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryOfficeMobile.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(20)
                    )
                }
                // Cleared for the same reason as the secondary mobile number when its ISD code
                // changes.
                binding.includeSecondaryOfficeMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

        })

        // Unlike the mobile ISD fields, this one reacts in onTextChanged. The same 10 or 20 limit
        // is applied to the telephone number, which is cleared for the same reason.
        binding.includeSecondaryTelephone.etIsdPrimary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.includeSecondaryTelephone.tilIsdPrimary)
                binding.includeSecondaryTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryTelephone.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryTelephone.etSecondaryTelNo.setText("")
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.includeSecondaryTelephone.etStdTel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryTelephone.tilStd,
                    binding.includeSecondaryTelephone.etStdTel,
                    5
                )

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.includeSecondaryOfficeTelephone.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilIsdPrimary
                )
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("")
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.includeSecondaryOfficeTelephone.etStd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilStd,
                    binding.includeSecondaryOfficeTelephone.etStd,
                    5
                )
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.includeSecondaryOfficeTelephone.etOfficeExt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilOfficeExt,
                    10
                )
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Social handles have no cross-field rules; each change only runs TextValidator and
        // refreshes the update button.
        binding.etFb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.tilFb)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etTwitter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.tilTwitter)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etInstagram.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                TextValidator(binding.tilInstagram)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })
        binding.etLinkedIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.tilLinkedIn)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }
}
