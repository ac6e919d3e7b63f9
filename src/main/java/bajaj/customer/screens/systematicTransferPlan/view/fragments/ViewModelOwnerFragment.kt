package bajaj.customer.screens.systematicTransferPlan.view.fragments

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment it was built with.
 */
class ViewModelOwnerFragment(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
