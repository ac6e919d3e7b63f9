/*
 * A function object that returns the same wrapped fragment every time it is invoked.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import androidx.fragment.app.Fragment

class FragmentViewModelOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
