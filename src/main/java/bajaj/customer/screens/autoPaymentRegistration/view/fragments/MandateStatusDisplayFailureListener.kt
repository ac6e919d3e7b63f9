/*
 * Dialog callback that ignores both answers, so dismissing the mandate-status failure does
 * nothing.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import bajaj.customer.screens.utils.OnDialogOptionSelected

class MandateStatusDisplayFailureListener (
)
    : OnDialogOptionSelected {
    override fun onYes() {
        //DO NOTHING
    }

    override fun onNo() {
        //DO NOTHING
    }
}
