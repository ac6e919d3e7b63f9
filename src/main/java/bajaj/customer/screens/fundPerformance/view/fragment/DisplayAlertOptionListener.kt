/*
 * Handles a two-choice dialog by ignoring both the yes and no answers.
 */
package bajaj.customer.screens.fundPerformance.view.fragment

import bajaj.customer.screens.utils.OnDialogOptionSelected

class DisplayAlertOptionListener : OnDialogOptionSelected {
    override fun onYes() = Unit
    override fun onNo() = Unit

}
