/*
 * Wraps a fragment in a no-argument function that always returns that same fragment.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.fragment.app.Fragment

class NomineeChange1FragmentViewModelOwner(private val fragment:Fragment):() ->Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
