/*
 * Handles Yes on a service-error dialog by status code: exactly "10000" goes back one screen, and
 * any other code clears stored data and returns to login.
 */
package bajaj.customer.screens.utils

import android.content.Context

import bajaj.customer.screens.MainActivity

class ValidateServiceErrorsYesOption(
    private val statusCode: String,
    private val mContext: Context
) : OnDialogOptionSelected {

    override fun onYes() {
        if (statusCode == "10000") {
            (mContext as MainActivity).onBackPressed()
        } else {
            TinyDB(mContext).apply {
                clear()
            }
            NavUtil.navToLogin(mContext)
        }
    }

    override fun onNo() {
        //no use
    }

}
