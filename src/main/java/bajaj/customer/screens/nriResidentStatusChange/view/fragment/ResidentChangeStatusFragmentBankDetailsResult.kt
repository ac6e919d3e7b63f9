/*
 * Applies a bank detail response to the form. Only status code 200 with status Success marks the
 * IFSC as verified and fills the bank and branch names from the first list entry. Any other
 * outcome clears both fields, resets the flag and hands the code and message to a Utility handler.
 * The progress indicator is hidden after every branch.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes

internal fun ResidentChangeStatusFragment.applyBankDetailsResult(bankDetailRes: BankDetailRes?) {
    if ("200".equals(bankDetailRes!!.status_code, ignoreCase = true)) {
        if ("Success".equals(bankDetailRes.status.toString(), ignoreCase = true)) {
            Log.d("bankDetailRes: ", "$bankDetailRes")
            mIsIFSCVerified = true
            binding.etNameOfBank.setText(bankDetailRes.bank_details_list!![0].bank_name)
            binding.etBranchName.setText(bankDetailRes.bank_details_list!![0].branch_name)
        } else {
            mIsIFSCVerified = false
            binding.etNameOfBank.setText("")
            binding.etBranchName.setText("")
            Utility.validateServiceFailure(myContext, bankDetailRes.status_code.toString(), bankDetailRes.status_msg!!)
        }
    } else {
        mIsIFSCVerified = false
        binding.etNameOfBank.setText("")
        binding.etBranchName.setText("")
        Utility.validateServiceErrors(myContext, bankDetailRes.status_code.toString(), bankDetailRes.status_msg!!, false)
    }
    (myContext as MainActivity).showHideProgress(false)
}
