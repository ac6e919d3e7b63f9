/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.fragment.app.Fragment

class EditNomineeNginFragmentViewModelOwner(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
