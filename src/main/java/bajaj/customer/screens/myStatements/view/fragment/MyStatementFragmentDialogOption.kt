/*
 * Implements OnDialogOptionSelected with empty onYes and onNo bodies, so either choice does
 * nothing.
 */
package bajaj.customer.screens.myStatements.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class MyStatementFragmentDialogOption : OnDialogOptionSelected {

    override fun onNo() {}

    override fun onYes() {}

}
