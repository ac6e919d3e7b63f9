/*
 * Checks the confirm-account field as the user types, and shows an error as soon as its text stops
 * being a prefix of accNo. It also keeps confirmAccNo in step with the field.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import android.text.Editable
import android.text.TextWatcher
import bajaj.customer.screens.R

class ConfirmAccNoTextWatcher(val fragment: PolicyLoanDCFragment) : TextWatcher {


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Prefix check, so partial input shows no error: with accNo 12345, typing 123 passes but
        // 124 fails.
        if(s.toString().isNotEmpty() && !(fragment.accNo.startsWith(s.toString()))){
            fragment.binding.tilConfirmAccountNo.setError(fragment.getString(R.string.confirm_account_number_error))
        }else {
            fragment.binding.tilConfirmAccountNo.setError(null)
            fragment.binding.tilConfirmAccountNo.isErrorEnabled = false
        }
        if (fragment.confirmAccNo.length > s.toString().length) {
        }
        fragment. confirmAccNo = fragment.binding.etConfirmAccountNo.getText().toString()

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      
    }

    override fun afterTextChanged(s: Editable?) {
     
    }

    

}
