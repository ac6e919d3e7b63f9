/*
 * Handles Yes on a service-failure dialog by sending the user to login, but only when the nav host
 * is showing HomeFragment; otherwise, and on No, nothing happens.
 */
package bajaj.customer.screens.utils

import android.content.Context

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.home.view.fragment.HomeFragment

class ValidateServiceFailureOption(
    private val mContext: Context
) : OnDialogOptionSelected {

    override fun onYes() {
        if (mContext is MainActivity) {
            val fragment =
                mContext.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (fragment is HomeFragment) {
                NavUtil.navToLogin(mContext)
            }
        }
    }

    override fun onNo() {
    }

}
