/*
 * Function object that always returns the fragment it was constructed with.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwnerProducer(private val viewModelsOwner: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return viewModelsOwner
    }
}
