/*
 * Dialog option listener whose Yes and No handlers both take no action.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class ValidationErrorDialogListener : OnDialogOptionSelected {


    override fun onYes() {
        //Do Nothing
    }


    override fun onNo() {
        //Do Nothing
    }
}
