/*
 * Returns the stored fragment on every invoke, acting as a zero-argument producer.
 */
package bajaj.customer.screens.notifications.view.fragments

import androidx.fragment.app.Fragment

class NotificationsFragmentSpecialViewModelsDefault1(val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
