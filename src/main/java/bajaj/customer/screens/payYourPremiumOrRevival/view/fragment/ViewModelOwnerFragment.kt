/*
 * A function object that returns the fragment it was constructed with each time it is invoked.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import androidx.fragment.app.Fragment

internal class ViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
