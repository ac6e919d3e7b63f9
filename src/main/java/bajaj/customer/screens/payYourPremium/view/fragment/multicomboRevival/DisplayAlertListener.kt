/*
 * Implements the dialog option callback with empty handlers, so either choice does nothing.
 */
package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import bajaj.customer.screens.utils.OnDialogOptionSelected

internal class DisplayAlertListener : OnDialogOptionSelected {
    override fun onNo() {
    }

    override fun onYes() {
    }
}
