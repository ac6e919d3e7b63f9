/*
 * Spaces the account number into groups of four as the user types, and keeps the fragment's accNo
 * equal to the field text so the next call can compare against it.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.text.Editable
import android.text.TextWatcher

class AccountNoTextWatcher(private val fragment: PartialWithdrawalIndianFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // accNo still holds the previous text, so a longer stored value means a character was
        // deleted, and then no space is added.
        val isDeleting = (fragment.accNo.length > s.toString().length)
        fragment.accNo = fragment.binding.etAccountNo.text.toString()
        // Insert a space before the last typed character at every fifth position
        if (fragment.accNo.isNotEmpty() && fragment.accNo.length % 5 == 0 && !isDeleting) {
            fragment.accNo = fragment.accNo.substring(0, fragment.accNo.length - 1) +
                    " " + fragment.accNo[fragment.accNo.length - 1]
            // Typing 5 after 1234 gives 1234 5; setText fires this watcher again, which sees
            // length 6 and changes nothing.
            fragment.binding.etAccountNo.setText(fragment.accNo)
            fragment.binding.etAccountNo.setSelection(fragment.binding.etAccountNo.text.toString().length)
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }

}
