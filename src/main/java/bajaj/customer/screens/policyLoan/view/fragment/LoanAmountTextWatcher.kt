/*
 * Validates the loan amount on every keystroke against the policy's eligible amount, and sets the
 * fragment's isValidAmount flag and the field error together.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import android.text.Editable
import android.text.TextWatcher
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import pojo.PolicyLoanReq

class LoanAmountTextWatcher (val fragment: PolicyLoanDCFragment) : TextWatcher{

    override fun onTextChanged(textEntered: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.tilLoanAmount.error = null
        fragment.binding.etLoanAmount.error = null

        if (!textEntered.isNullOrBlank()) {
            // Passes the eligible amount through Utility.removeCommaFromString, then drops a
            // leading rupee symbol and surrounding spaces before it is parsed as a Double.
            val eligibleLoanAmount = Utility.removeCommaFromString((fragment.otherObject as PolicyLoanReq).eligible_loan_amount.toString()).removePrefix(fragment.myContext.getString(R.string.rupees_symbol)).trim()
            if (!Utility.validateLoanAmount(eligibleLoanAmount.toDouble(), textEntered.toString().toDouble())) {
                fragment.isValidAmount = false
                fragment.binding.tilLoanAmount.error = fragment.getString(R.string.error_loan_amount)
            } else {
                fragment.isValidAmount = true
            }
        } else {
            fragment.isValidAmount = false
            fragment.binding.tilLoanAmount.error = fragment.getString(R.string.field_cannot_be_empty)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

}
