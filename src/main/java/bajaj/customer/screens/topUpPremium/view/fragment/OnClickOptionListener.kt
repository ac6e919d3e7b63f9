/*
 * A dialog option listener whose Yes and No callbacks both do nothing.
 */
package bajaj.customer.screens.topUpPremium.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class OnClickOptionListener: OnDialogOptionSelected {
    override fun onYes() {}
    override fun onNo() {}
}
