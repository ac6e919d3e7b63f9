/*
 * Checks the bank lookup reply left on the fragment and updates its IFSC state and form. A 200
 * code with status Success leads to a bank name check; a 200 with any other status goes to
 * validateServiceFailure, and any other code goes to validateServiceErrors. After any of these
 * branches the activity's progress indicator is hidden.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import com.google.android.material.textfield.TextInputEditText

internal class BankDetailsResultHandler(private val fragment: UpdateBankDetailsFragment) {

    fun run() {

        // Filled by BankDetailsServiceCall before this runs; if it is null, the throw here also
        // skips hiding the progress indicator.
        val bankDetailRes=fragment.bankDetailRes!!

        if ("200".equals(bankDetailRes.status_code.toString(), ignoreCase = true))
        {

            if ("Success".equals(bankDetailRes.status.toString(), ignoreCase = true))
            {

                // IFSC counts as verified only if the first returned bank matches the typed name,
                // trimmed and ignoring case. An empty list never matches.
                if (fragment.binding.etNameOfBank.text.toString().trim().equals(bankDetailRes.bank_details_list!!.firstOrNull()?.bank_name,true)) {

                    fragment.mIsIFSCVerified = true
                    fragment.view!!.findViewById<TextInputEditText>(R.id.etBranchName).setText(bankDetailRes.bank_details_list!![0].branch_name)
                    fragment.view!!.findViewById<TextInputEditText>(R.id.etMicrCode).setText(bankDetailRes.bank_details_list!![0].bank_micr)


                } else {
                    // Clearing the flag stops a match from an earlier lookup from counting for
                    // this code.
                    fragment.mIsIFSCVerified = false
                    fragment.binding.tilIfscCode.error=fragment.getString(R.string.ifsc_bank_name_error)
                }

            } else
            {
                Utility.validateServiceFailure(fragment.myContext, bankDetailRes.status_code.toString(),
                    bankDetailRes.status_msg!!)
            }

        } else
        {
            Utility.validateServiceErrors(fragment.myContext, bankDetailRes.status_code.toString(), bankDetailRes.status_msg!!)
        }
        (fragment.myContext as MainActivity).showHideProgress(false)

    }
}
