/*
 * Implements the yes/no dialog callback, and both onYes and onNo return without acting.
 */
package bajaj.customer.screens.payYourPremium.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

internal class DisplayAlertListener : OnDialogOptionSelected {
    override fun onYes() {

    }

    override fun onNo() {
    }
}
