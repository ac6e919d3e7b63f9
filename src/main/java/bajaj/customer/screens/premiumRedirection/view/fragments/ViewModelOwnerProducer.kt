/*
 * Wraps a fragment as a function that returns the same fragment on every call.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
