/*
 * Dialog handler whose Yes opens the PDF through Utility only when isEmailAction is false; No does
 * nothing.
 */
package bajaj.customer.screens.utils

import android.content.Context

class ShowEmailAlertOption(private val isEmailAction: Boolean?, private val context: Context) :
    OnDialogOptionSelected {

    override fun onYes() {
        if (isEmailAction!! == false) {
            Utility.openPDF(context)
        }
    }

    override fun onNo() {
    }

}
