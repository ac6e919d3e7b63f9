/*
 * Function object that always returns the fragment it was constructed with.
 */
package bajaj.customer.screens.home.view.fragment

import androidx.fragment.app.Fragment

internal class HomeFragmentViewModelOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
