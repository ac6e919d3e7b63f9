/*
 * Validates the IFSC field after each edit. Any change first marks the code unverified. An
 * 11-character entry then triggers the fragment's verifyIfsc, while 1 to 10 characters show an
 * error and keep focus on the field. doVerifyIFSC and mIsIFSCVerified are fragment flags that this
 * class sets.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import bajaj.customer.screens.R
import com.google.android.material.textfield.TextInputEditText

class IfscTextWatcher(val fragment: PolicyLoanDCFragment): TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.mIsIFSCVerified = false
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable) {
        // Clears any earlier error first, so an empty field, or one longer than 11 characters,
        // ends with no error shown.
        fragment.binding.tilIfscCode.error = null
        fragment.binding.tilIfscCode.isErrorEnabled = false
        val et = fragment.requireView().findViewById<TextInputEditText>(R.id.etIfscCode)
        if (!TextUtils.isEmpty(et.text)) {
            when(et.text?.length) {
                11 -> {
                    fragment.doVerifyIFSC = true
                    //Call Verify IFSC
                    fragment.verifyIfsc(fragment.requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text.toString())
                }
                in 1..10 -> {
                    fragment.doVerifyIFSC = false
                    fragment.mIsIFSCVerified = false
                    // Text of only spaces, such as three blanks, trims to empty and gets the plain
                    // prompt; other short text gets the "valid" prompt.
                    if (fragment.binding.etIfscCode.text.toString().trim().isEmpty()) {
                        fragment.binding.tilIfscCode.error = fragment.getString(R.string.please_enter) + " " + fragment.getString(R.string.ifsc_code).removeSuffix("*")
                    } else {
                        fragment.binding.tilIfscCode.error = fragment.getString(R.string.please_enter) + " valid " + fragment.getString(R.string.ifsc_code).removeSuffix("*")
                    }
                    fragment.binding.etIfscCode.requestFocus()
                }
            }
        }
    }
}
