/*
 * Dialog callback whose yes and no both do nothing, so answering changes no state.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import bajaj.customer.screens.utils.OnDialogOptionSelected

class SelectedDataActionListener : OnDialogOptionSelected {
    override fun onYes() {
        //DO NOTHING
    }

    override fun onNo() {
        //DO NOTHING
    }
}
