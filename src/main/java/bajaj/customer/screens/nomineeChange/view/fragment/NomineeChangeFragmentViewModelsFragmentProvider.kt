package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment instance on every call.
 */
class NomineeChangeFragmentViewModelsFragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
