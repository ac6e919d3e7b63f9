/*
 * A dialog listener whose yes and no choices both do nothing.
 */
package bajaj.customer.screens.revival.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class RevivalDialogOptionListener : OnDialogOptionSelected {
    override fun onYes() {
    }

    override fun onNo() {
    }

}
