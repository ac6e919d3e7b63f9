package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterDisableEmoji
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText

/**
 * Screen for editing the customer's email, primary mobile, secondary mobile and telephone numbers
 * and social media handles. The fragment is itself the click, toggle-group and back-data-loss
 * listener.
 */
class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    /**
     * The typed email is compared with this ignoring case. When it is null or blank, an empty
     * email field clears all email errors.
     */
    private var primaryEmail: String? = null
    private var primaryMobileNo: String? = null
    /**
     * Kept as a String and passed unchanged to setValidateIcon.
     */
    private var isPrimaryMobileNoVerified: String? = null

    // Registers click, focus, editor and text listeners for the contact detail inputs
    // and sets the default ISD code of the secondary numbers.
    fun addTextWatchers() {
        binding.tvVerify.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.imgEmailId.setOnClickListener(this)
        binding.appCompatImageView.setOnClickListener(this)
        binding.imgArrowPrimaryConNum.setOnClickListener(this)
        binding.imgSocialMediaHandles.setOnClickListener(this)
        binding.tgMobileTelephone.addOnButtonCheckedListener(this)

        // The confirm field reuses the email input layout, so only its hint tells the two apart.
        binding.includePrimaryConfirmEmail.tilEmailId.hint =
            getString(R.string.confirm_personal_email)
        // Only a blank field is acted on when focus leaves; non-blank text is handled by the text
        // watcher.
        binding.includePrimaryEmail.etEmaiId.setOnFocusChangeListener { view, b ->
            if (!b) {
                val emailis = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
                if (emailis.trim()
                        .isBlank()
                ) {
                    emailVerifyIcon()
                }
            }
        }
        binding.includePrimaryEmail.etEmaiId.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                val emailis = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
                if (emailis.trim()
                        .isBlank()
                ) {
                    emailVerifyIcon()
                }
                // Returning true marks the done action as handled, so the default IME handling is
                // skipped. Other actions return false and keep it.
                true
            } else {
                false
            }
        }
        binding.includePrimaryEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The text is compared untrimmed with primaryEmail, ignoring case, but validated
            // trimmed. The confirm field is shown only for a valid address that differs from
            // primaryEmail. Typing primaryEmail back hides it and clears both errors.
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                val length: Int = p0.toString().length
                if (length > 0 && !p0.toString()
                        .equals(primaryEmail, true) && AppConstants.EmailValidation.isValidEmail(
                        p0.toString().trim()
                    )
                ) {
                    binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                } else if (length > 0 && !p0.toString()
                        .equals(primaryEmail, true) && !AppConstants.EmailValidation.isValidEmail(
                        p0.toString().trim()
                    )
                ) {
                    binding.includePrimaryEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                } else if (length > 0 && p0.toString().equals(primaryEmail, true)) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                } else if (length == 0 && (primaryEmail.isNullOrBlank())) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                }
                // Every watcher ends with enableButtonBasedOnChanges, so the update button follows
                // the latest state of all fields.
                enableButtonBasedOnChanges()


            }
        })
        binding.includePrimaryConfirmEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The confirm error clears only when this text equals the trimmed primary email,
            // ignoring case, and is itself valid. Empty, mismatched and invalid text all show the
            // same message.
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                if (p0.toString().isNotEmpty() && p0.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text.toString().trim(),
                            true
                        )
                    && AppConstants.EmailValidation.isValidEmail(
                        p0.toString().trim()
                    )
                ) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                } else if (p0.toString().isNotEmpty() && (!p0.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text.toString().trim(),
                            true
                        ) || AppConstants.EmailValidation.isValidEmail(
                        p0.toString().trim()
                    ).not())
                ) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)

                } else if (p0.toString().isEmpty()) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                }
                enableButtonBasedOnChanges()


            }
        })

        binding.etPrimaryMobileNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {

                val etString = p0.toString().trim()

                // A blank number disables tvVerify and dims it to half opacity, so verification
                // cannot start from an empty field.
                if (etString.isNullOrBlank()) {
                    binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
                    binding.etPrimaryMobileNum.requestFocus()
                    // view!! throws NullPointerException if this watcher fires while the fragment
                    // has no view.
                    view!!.findViewById<TextInputEditText>(R.id.etPrimaryMobileNum).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.not_verified,
                        0
                    )
                    binding.tvVerify.isEnabled = false
                    binding.tvVerify.alpha = .5f
                } else {
                    if (Utility.isValidMobile(etString)) {
                        // A valid number that repeats goes to showHide(2) instead, and the current
                        // error and icon are left untouched.
                        if (isNumberRepeating()) {
                            showHide(2)
                        } else {
                            binding.tilPrimaryMobileNum.error = null
                            binding.tilPrimaryMobileNum.isErrorEnabled = false
                            // setValidateIcon gets the stored primaryMobileNo and its verified
                            // flag together with the entered number.
                            setValidateIcon(
                                binding.etPrimaryMobileNum,
                                binding.tvVerify,
                                primaryMobileNo,
                                etString,
                                isPrimaryMobileNoVerified
                            )

                        }
                    } else {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                        binding.etPrimaryMobileNum.requestFocus()
                        view!!.findViewById<TextInputEditText>(R.id.etPrimaryMobileNum).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.not_verified,
                            0
                        )
                        binding.tvVerify.isEnabled = false
                        binding.tvVerify.alpha = .5f
                    }
                }
                enableButtonBasedOnChanges()


            }
        })
        binding.includeSecondaryMobile.etSecContact.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val mobileNo: String = p0.toString().trim()
                if (mobileNo.trim().isNotBlank()) {
                    // The error is set when checkValidMobile returns true. Its message depends on
                    // whether CUSTOMER_TYPE equals OPUS_ONLY_CUSTOMER.
                    if (checkValidMobile(mobileNo)) {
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
                        // A valid, non-repeating entry clears the errors on both the secondary and
                        // the office mobile fields, not only this one.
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
        binding.includeSecondaryOfficeMobile.etSecContact.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val mobileNo: String = p0.toString().trim()
                if (mobileNo.trim().isNotBlank()) {
                    val isdPrimary =
                        binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                    // The format is checked with Utility.isValidMobile only for the 91 or +91
                    // code. Other codes go straight to the repeating check.
                    if ((isdPrimary.equals("91", true) || isdPrimary.equals(
                            "+91",
                            true
                        )) && !Utility.isValidMobile(
                            mobileNo
                        )
                    ) {
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                    } else if (isNumberRepeating()) {
                        showHide(2)
                    } else {
                        // As with the secondary mobile, success clears the errors on both mobile
                        // fields.
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                            false
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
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

        binding.includeSecondaryTelephone.etSecondaryTelNo.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val mobileNo: String = p0.toString().trim()

                // A blank secondary telephone leaves any existing errors in place; only the button
                // state is refreshed.
                if (mobileNo.trim().isNotBlank()) {
                    // A repeated telephone number also calls displayHideSecondaryTelephoneUI(true)
                    // after showHide(2).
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
                val mobileNo: String = p0.toString().trim()

                // Unlike the secondary telephone, this repeating check runs even when the field is
                // blank.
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

        // The office mobile reuses the secondary mobile layout; its hint is the only thing set
        // here to tell them apart.
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.hint =
            getString(R.string.office_mobile_number)

        // These defaults are set before the ISD watchers below are attached, so they neither clear
        // the number fields nor call enableButtonBasedOnChanges. Attaching the watchers first
        // would run both on every setup.
        binding.includeSecondaryMobile.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryTelephone.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("+91", false)


        binding.includeSecondaryMobile.etIsdPrimary.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.includeSecondaryMobile.tilIsdPrimary.error = null
                binding.includeSecondaryMobile.tilIsdPrimary.isErrorEnabled = false

                val isdPrimary =
                    binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    // Assigning filters replaces the whole array, so InputFilterDisableEmoji has
                    // to be listed again beside the length limit. With "91" or "+91" (trimmed) the
                    // number takes at most 10 characters; any other code, even an empty one,
                    // allows 20.
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),

                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),

                        InputFilter.LengthFilter(20)
                    )
                }
                // Input filters act only on new edits, so a number typed under the 20-character
                // limit would survive a switch to +91. Clearing the number keeps it within the new
                // limit, and it also fires the number's own watcher with an empty value.
                binding.includeSecondaryMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.includeSecondaryOfficeMobile.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.isErrorEnabled = false
                val isdPrimary =
                    binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryOfficeMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.includeSecondaryTelephone.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {


            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Unlike the mobile ISD fields, this one does its work in onTextChanged. It still
            // clears and relimits etSecondaryTelNo on every change.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryTelephone.tilIsdPrimary
                )
                binding.includeSecondaryTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryTelephone.tilIsdPrimary.isErrorEnabled = false
                val isdPrimary =
                    binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryTelephone.etSecondaryTelNo.setText("")
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryTelephone.etStdTel.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Both STD fields are checked with TextValidator given the value 5. The office
                // extension is given 10.
                TextValidator(
                    binding.includeSecondaryTelephone.tilStd,
                    binding.includeSecondaryTelephone.etStdTel,
                    5

                )


                enableButtonBasedOnChanges()

            }

        })

        binding.includeSecondaryOfficeTelephone.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same rule as the secondary telephone ISD: each change resets etOfficeNo and sets its
            // limit to 10 for 91 or +91, otherwise 20.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilIsdPrimary
                )
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.isErrorEnabled = false
                val isdPrimary =
                    binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(),
                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf<InputFilter>(
                        InputFilterDisableEmoji(), InputFilter.LengthFilter(
                            20
                        )
                    )
                }
                binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("")
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryOfficeTelephone.etStd.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilStd,
                    binding.includeSecondaryOfficeTelephone.etStd,
                    5
                )
                enableButtonBasedOnChanges()


            }

        })

        binding.includeSecondaryOfficeTelephone.etOfficeExt.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilOfficeExt,
                    10
                )

                enableButtonBasedOnChanges()


            }

        })
        binding.etFb.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each social media handle is checked with TextValidator on its layout alone
                // before the button state is refreshed.
                TextValidator(
                    binding.tilFb
                )
                enableButtonBasedOnChanges()

            }
        })
        binding.etTwitter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilTwitter
                )
                enableButtonBasedOnChanges()

            }
        })
        binding.etInstagram.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilInstagram
                )
                enableButtonBasedOnChanges()

            }
        })
        binding.etLinkedIn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilLinkedIn
                )
                enableButtonBasedOnChanges()

            }
        })

    }


}
