/*
 * Both dialog options are answered with empty handlers, so choosing either one runs no code.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import bajaj.customer.screens.utils.OnDialogOptionSelected

class PercentageValuesDialogListener: OnDialogOptionSelected {
    override fun onYes() {

    }

    override fun onNo() {

    }
}
