/*
 * Dialog answer handler: yes navigates to login through NavUtil with the fragment's context; no
 * does nothing.
 */
package bajaj.customer.screens.home.view.fragment

import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected

internal class HomeFragmentDashboardOptionSelected(private val fragment: HomeFragment) :
    OnDialogOptionSelected {
    override fun onYes() {
        NavUtil.navToLogin(fragment.myContext)
    }

    override fun onNo() {}
}
