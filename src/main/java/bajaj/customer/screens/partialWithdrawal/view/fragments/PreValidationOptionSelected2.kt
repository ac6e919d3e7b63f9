/*
 * Dialog callbacks for a second pre-validation prompt. Yes goes back through NavUtil only if
 * policyDropdownValues has exactly one item, and no does nothing.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationOptionSelected2(private val partialWithdrawalFragment: PartialWithDrawalHomeFragment) :
    OnDialogOptionSelected {
    override fun onYes() {
        if (partialWithdrawalFragment.policyDropdownValues.isNotEmpty() && partialWithdrawalFragment.policyDropdownValues.size == 1) {
            NavUtil.goBack(partialWithdrawalFragment.myContext)
        }
    }

    override fun onNo() {
    }
}
