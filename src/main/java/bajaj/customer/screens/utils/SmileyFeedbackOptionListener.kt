/*
 * A dialog option listener that ignores both the Yes and the No choice.
 */
package bajaj.customer.screens.utils

class SmileyFeedbackOptionListener : OnDialogOptionSelected {
    override fun onYes() {

    }

    override fun onNo() {

    }
}
