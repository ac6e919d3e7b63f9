/*
 * Wraps an existing fragment as a function returning that same instance.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
