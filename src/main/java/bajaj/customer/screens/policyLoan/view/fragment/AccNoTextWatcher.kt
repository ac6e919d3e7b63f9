/*
 * Mirrors the account-number field into the fragment's accNo after each text change;
 * ConfirmAccNoTextWatcher compares its own field against that copy. The before and after callbacks
 * do nothing.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import android.text.Editable
import android.text.TextWatcher

class AccNoTextWatcher(val fragment: PolicyLoanDCFragment) : TextWatcher {


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        
        if (fragment.accNo.length > s.toString().length) {
        }
        fragment.accNo = fragment.binding.etAccountNo.text.toString()

    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      
    }

    override fun afterTextChanged(s: Editable?) {
     
    }

    

}
