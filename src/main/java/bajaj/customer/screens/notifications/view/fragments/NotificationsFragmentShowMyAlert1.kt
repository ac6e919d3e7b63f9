/*
 * Implements the dialog callback interface with yes and no handlers that do nothing.
 */
package bajaj.customer.screens.notifications.view.fragments

import bajaj.customer.screens.utils.OnDialogOptionSelected

class NotificationsFragmentShowMyAlert1 internal constructor() : OnDialogOptionSelected {
    override fun onYes() {}
    override fun onNo() {}
}
