/*
 * Handles a pre-validation dialog. Choosing yes navigates back only when the fragment's policy
 * dropdown holds exactly one entry; otherwise, and on no, nothing happens.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationOptionSelected1(private val partialWithdrawalFragment: PartialWithDrawalHomeFragment) :
    OnDialogOptionSelected {
    override fun onYes() {
        if (partialWithdrawalFragment.policyDropdownValues.isNotEmpty() && partialWithdrawalFragment.policyDropdownValues.size ==1) {
                NavUtil.goBack(partialWithdrawalFragment.myContext)

        }
    }

    override fun onNo() {
    }
}
