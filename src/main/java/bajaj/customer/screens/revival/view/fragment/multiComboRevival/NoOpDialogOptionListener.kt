/*
 * A dialog listener whose yes and no callbacks both ignore the user's choice.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import bajaj.customer.screens.utils.OnDialogOptionSelected

class NoOpDialogOptionListener : OnDialogOptionSelected {
    override fun onYes() {
        // No action.
    }

    override fun onNo() {
        // No action.
    }
}
