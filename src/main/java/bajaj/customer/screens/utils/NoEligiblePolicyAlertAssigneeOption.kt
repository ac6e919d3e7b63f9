/*
 * Dialog handler whose Yes runs MainActivity's back navigation only when goBack is true, and whose
 * No is ignored; the context must then be a MainActivity.
 */
package bajaj.customer.screens.utils

import android.content.Context

import bajaj.customer.screens.MainActivity

class NoEligiblePolicyAlertAssigneeOption(
    private val goBack: Boolean,
    private val mContext: Context
) : OnDialogOptionSelected {

    override fun onYes() {
        if (goBack) {
            (mContext as MainActivity).onBackPressed()
        }
    }

    override fun onNo() {

    }

}
