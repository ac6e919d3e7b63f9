/*
 * Dialog callback for the resident status screen: a yes answer navigates back from the fragment's
 * context, and a no answer does nothing.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

class PreValidationDialogListener(
    private val fragment: ResidentChangeStatusFragment
) : OnDialogOptionSelected {

    override fun onYes() {
        NavUtil.goBack(fragment.myContext)
    }

    override fun onNo() {
    }
}
