/*
 * Implements OnDialogOptionSelected with onYes and onNo bodies that do nothing when called.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

internal class OnClickOptionSelected internal constructor() : OnDialogOptionSelected {
    override fun onYes() {

    }

    override fun onNo() {

    }
}
