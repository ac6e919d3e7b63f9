/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
