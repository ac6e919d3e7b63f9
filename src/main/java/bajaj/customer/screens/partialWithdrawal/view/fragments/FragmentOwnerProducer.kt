/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
