/*
 * Tracks edits to the IFSC field: any change marks the code unverified, and once the text reaches
 * 11 characters it asks the fragment to verify it, while shorter non-empty text gets an error and
 * focus stays on the field.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import bajaj.customer.screens.R

import com.google.android.material.textfield.TextInputEditText

class IfscTextWatcher(private val fragment: PartialWithdrawalIndianFragment) :
    TextWatcher {

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        // Any change drops an earlier verification, so the code must be verified again.
        fragment.mIsIFSCVerified = false

    }

    override fun afterTextChanged(p0: Editable) {
        fragment.binding.tilIfscCode.error = null
        fragment.binding.tilIfscCode.isErrorEnabled = false
        // Empty text leaves the error cleared, and so does text longer than 11, which matches
        // neither branch.
        if (!(TextUtils.isEmpty(fragment.view!!.findViewById<TextInputEditText>(R.id.etIfscCode)
                .text))
        ) {
            // A complete IFSC code has 11 characters
            if (fragment.view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text!!.length == 11) {
                fragment.doVerifyIFSC = true
                fragment.verifyIfsc(fragment.view!!
                    .findViewById<TextInputEditText>(R.id.etIfscCode).text.toString())
            } else if (fragment.view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text!!.length <= 10) {
                fragment.doVerifyIFSC = false
                fragment.mIsIFSCVerified = false
                // The outer check doesn't trim, so whitespace-only text reaches here and gets the
                // plain prompt, while other short text gets the valid prompt; removeSuffix drops a
                // trailing asterisk from the field label.
                if (TextUtils.isEmpty(fragment.binding.etIfscCode.text.toString().trim())) {
                    fragment.binding.tilIfscCode.error =
                        "${fragment.getString(R.string.please_enter)} ${
                            fragment.getString(R.string.ifsc_code)
                                .removeSuffix("*")
                        }"
                } else {
                    fragment.binding.tilIfscCode.error =
                        "${fragment.getString(R.string.please_enter)} valid ${
                            fragment.getString(R.string.ifsc_code)
                                .removeSuffix("*")
                        }"
                }
                fragment.binding.etIfscCode.requestFocus()
            }
        }
    }
}
