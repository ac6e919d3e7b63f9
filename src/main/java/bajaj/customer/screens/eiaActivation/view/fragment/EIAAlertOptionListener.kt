package bajaj.customer.screens.eiaActivation.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

/**
 * Class: EIAAlertOptionListener
 *
 * Class Description: Listener for the EIA alert dialog options; neither option triggers any action.
 */
class EIAAlertOptionListener : OnDialogOptionSelected {
    override fun onYes() {
    }

    override fun onNo() {

    }

}
