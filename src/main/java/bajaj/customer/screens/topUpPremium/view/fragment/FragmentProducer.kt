/*
 * A function object that returns, on each call, the fragment it was built with.
 */
package bajaj.customer.screens.topUpPremium.view.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
