/*
 * Exposes one fixed Fragment as a no-argument function that returns it on each call.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
