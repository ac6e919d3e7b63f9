/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.fragment.app.Fragment

class NomineeChangeFragmentViewModelsFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
