/*
 * Wraps a fragment as a () -> Fragment producer that returns the same instance on every call.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import androidx.fragment.app.Fragment

class SpecialViewModelsDefault1(private val fragment : Fragment) :
                                                    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
