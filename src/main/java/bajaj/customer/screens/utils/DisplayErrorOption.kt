/*
 * Dialog handler whose Yes goes back through MainActivity when goBack is set, and whose No does
 * nothing.
 */
package bajaj.customer.screens.utils

import android.content.Context

import bajaj.customer.screens.MainActivity

class DisplayErrorOption(private val goBack: Boolean, private val mContext: Context) :
    OnDialogOptionSelected {

    override fun onYes() {
        if (goBack) {
            (mContext as MainActivity).onBackPressed()
        }
    }

    override fun onNo() {
    }
}
