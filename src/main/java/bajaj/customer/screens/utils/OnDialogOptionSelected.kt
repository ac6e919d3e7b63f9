/*
 * Callback for a two-choice dialog, with one method per answer.
 */
package bajaj.customer.screens.utils

interface OnDialogOptionSelected {
    fun onYes()
    fun onNo()
}
