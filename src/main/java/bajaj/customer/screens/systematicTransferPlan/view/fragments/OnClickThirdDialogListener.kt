/*
 * Answers the dialog with no-op callbacks, so yes and no both do nothing.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import bajaj.customer.screens.utils.OnDialogOptionSelected

class OnClickThirdDialogListener : OnDialogOptionSelected {
    override fun onNo() {}

    override fun onYes() {}
}
