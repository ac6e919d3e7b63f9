/*
 * A function object that returns the same captured fragment on every invocation.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
