/*
 * Implements the dialog option listener with empty yes and no handlers, so neither choice triggers
 * any action.
 */
package bajaj.customer.screens.myStatements.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class  MyStatementFragmentOnClick3 internal constructor():
    OnDialogOptionSelected {


    override fun onYes() {

    }

    override fun onNo() {

    }
}
