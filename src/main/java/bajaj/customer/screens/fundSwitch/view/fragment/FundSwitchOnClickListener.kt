/*
 * Implements the dialog yes/no callbacks, and neither choice triggers any action.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class FundSwitchOnClickListener : OnDialogOptionSelected {
    override fun onYes() {

    }

    override fun onNo() {
    }
}
