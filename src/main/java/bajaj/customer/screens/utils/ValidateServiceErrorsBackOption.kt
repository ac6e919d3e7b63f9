/*
 * Handles Yes on a service-error dialog by choosing a route from the fragment currently in the nav
 * host. From HomeFragment it goes to login; from any other fragment it goes back only if goBack is
 * set.
 */
package bajaj.customer.screens.utils

import android.content.Context

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.home.view.fragment.HomeFragment

class ValidateServiceErrorsBackOption(private val mContext: Context, private val goBack: Boolean) :
    OnDialogOptionSelected {

    override fun onYes() {
        // With any context other than MainActivity, Yes does nothing.
        if (mContext is MainActivity) {
            val fragment =
                mContext.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (fragment is HomeFragment) {
                NavUtil.navToLogin(mContext)
            } else {
                if (goBack) {
                    (mContext as MainActivity).onBackPressed()
                }
            }
        }
    }

    override fun onNo() {
        //no use
    }

}
