/*
 * Adapts a fragment to a no-argument function returning that same instance.
 */
package bajaj.customer.screens.addressChange.view.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
