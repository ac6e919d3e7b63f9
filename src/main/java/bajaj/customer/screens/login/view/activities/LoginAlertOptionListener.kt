/*
 * Dialog callbacks in which onYes only tests isApiCall, which must be non-null there. Neither
 * callback does anything else.
 */
package bajaj.customer.screens.login.view.activities

import bajaj.customer.screens.utils.OnDialogOptionSelected

class LoginAlertOptionListener(val isApiCall: Boolean?) :OnDialogOptionSelected{
    override fun onYes() {
        if (isApiCall!!) {
        }
    }

    override fun onNo() {
    }
}
