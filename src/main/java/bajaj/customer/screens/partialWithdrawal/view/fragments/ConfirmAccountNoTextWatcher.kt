/*
 * Checks the confirm-account field against the fragment's accNo as each character is typed, and
 * spaces its text into groups of four the same way the account field does, so matching digits give
 * matching text.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.text.Editable
import android.text.TextWatcher

import bajaj.customer.screens.R

class ConfirmAccountNoTextWatcher(private val fragment: PartialWithdrawalIndianFragment) :
    TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val validate = input.toString().isNotEmpty()
        // The error shows while the typed text isn't a prefix of accNo, e.g. 1235 against 1234
        // 5678; empty text clears it.
        if (validate && !fragment.accNo.startsWith(input.toString())) {
            fragment.binding.tilConfirmAccountNo.error =
                fragment.getString(R.string.confirm_account_number_error)
        } else {
            fragment.binding.tilConfirmAccountNo.error = null
            fragment.binding.tilConfirmAccountNo.isErrorEnabled = false
        }
        // confirmAccNo still holds the previous text, so a longer stored value marks a deletion.
        val isDeleting = (fragment.confirmAccNo.length > input.toString().length)
        fragment.confirmAccNo = fragment.binding.etConfirmAccountNo.text.toString()
        // Insert a space before the last typed character at every fifth position
        if (fragment.confirmAccNo.isNotEmpty() && fragment.confirmAccNo.length % 5 == 0 && !isDeleting) {
            fragment.confirmAccNo =
                fragment.confirmAccNo.substring(0, fragment.confirmAccNo.length - 1) +
                        " " + fragment.confirmAccNo[fragment.confirmAccNo.length - 1]
            // setText fires this watcher again, which reruns the prefix check on the spaced text.
            fragment.binding.etConfirmAccountNo.setText(fragment.confirmAccNo)
            fragment.binding.etConfirmAccountNo.setSelection(fragment.binding.etConfirmAccountNo.text.toString().length)
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
