package bajaj.customer.screens.paySuccessFailure.view.fragment

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment given at construction, never a new one.
 */
private class FragmentProvider(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
