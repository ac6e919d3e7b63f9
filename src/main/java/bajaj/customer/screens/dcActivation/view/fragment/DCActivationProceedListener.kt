/*
 * Answers a yes/no dialog by doing nothing on either choice.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

internal class DCActivationProceedListener : OnDialogOptionSelected {

    override fun onYes() {

    }

    override fun onNo() {

    }
}
