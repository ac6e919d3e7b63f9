/*
 * Function object that returns, on each call, the Fragment it was built with.
 */
package bajaj.customer.screens.emailMobileUpdate.view.fragment

import androidx.fragment.app.Fragment

class ContactDetailsUpdateNewFragmentOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
