/*
 * Wraps a fragment as a function that returns the same instance on every call.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import androidx.fragment.app.Fragment

private class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
