/*
 * Wraps a fragment as a function that always returns it.
 */
package bajaj.customer.screens.summary.view.fragment

import androidx.fragment.app.Fragment

class SummaryFragmentViewModelOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
