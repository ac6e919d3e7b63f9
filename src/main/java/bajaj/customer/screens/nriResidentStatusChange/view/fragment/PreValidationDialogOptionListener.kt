/*
 * Dialog callback for the resident status fragment: "yes" navigates back through NavUtil with the
 * fragment's context, and "no" does nothing.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationDialogOptionListener(private val fragment: ResidentChangeStatusFragment) :
    OnDialogOptionSelected {

    override fun onYes() {
        NavUtil.goBack(fragment.myContext)
    }

    override fun onNo() {
        // do nothing
    }
}
