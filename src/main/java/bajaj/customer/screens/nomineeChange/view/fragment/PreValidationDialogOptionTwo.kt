/*
 * Handles the pre-validation dialog's choices. Yes leaves the screen only when
 * policyDropdownValues has exactly one entry, and No has no effect.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationDialogOptionTwo(private val fragment: NomineeChange1Fragment):
    OnDialogOptionSelected {
    override fun onYes() {
        if (!fragment.policyDropdownValues!!.isEmpty() && fragment.policyDropdownValues!!.size == 1) {
            NavUtil.goBack(fragment.myContext)
        }
    }

    override fun onNo() {
    }
}
