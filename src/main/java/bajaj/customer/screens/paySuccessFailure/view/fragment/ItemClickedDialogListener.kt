/*
 * Handles dialog Yes and No selections by taking no action for either choice.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class ItemClickedDialogListener : OnDialogOptionSelected {
    override fun onYes() {}

    override fun onNo() {}
}
