/*
 * Applies the bank lookup stored in bankDetailRes. Status code 200 with Success marks the IFSC
 * verified and fills the bank name, branch and MICR fields. Other outcomes are reported through
 * Utility.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.google.android.material.textfield.TextInputEditText

fun DCActivationFragment.handleBankDetailsResponse() {
    bankDetailRes?.let {
        // Both checks ignore case. Code 200 without Success goes to validateServiceFailure, and
        // any other code goes to validateServiceErrors.
        if("200".equals(bankDetailRes!!.status_code.toString(), true)){
            if("Success".equals(bankDetailRes!!.status.toString(), true)){
                mIsIFSCVerified = true
                // Only the first entry is used. A null or empty list leaves the fields unchanged,
                // yet mIsIFSCVerified stays true.
                if (bankDetailRes!!.bank_details_list != null && bankDetailRes!!.bank_details_list!!.isNotEmpty()) {
                    view!!.findViewById<TextInputEditText>(R.id.etNameOfBank).setText(bankDetailRes!!.bank_details_list!![0].bank_name)
                    view!!.findViewById<TextInputEditText>(R.id.etBranchName).setText(bankDetailRes!!.bank_details_list!![0].branch_name)
                    view!!.findViewById<TextInputEditText>(R.id.etMicrCode).setText(bankDetailRes!!.bank_details_list!![0].bank_micr)
                }
            }else{
                Utility.validateServiceFailure(myContext, bankDetailRes!!.status_code.toString(), bankDetailRes!!.status_msg!!)
            }
        }else{
            Utility.validateServiceErrors(myContext, bankDetailRes!!.status_code.toString(), bankDetailRes!!.status_msg!!, false)
        }
    }
    (myContext as MainActivity).showHideProgress(false)
}
