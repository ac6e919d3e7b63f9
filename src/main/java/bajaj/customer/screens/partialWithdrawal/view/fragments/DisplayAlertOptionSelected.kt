/*
 * Implements dialog callbacks whose yes and no choices both do nothing.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.utils.OnDialogOptionSelected

class DisplayAlertOptionSelected:OnDialogOptionSelected {
    override fun onYes() {
    }

    override fun onNo() {
    }
}
