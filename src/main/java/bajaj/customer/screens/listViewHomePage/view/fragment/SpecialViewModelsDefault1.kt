package bajaj.customer.screens.listViewHomePage.view.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the same wrapped Fragment instance on every call, never a new one.
 */
class SpecialViewModelsDefault1(private val thisViewModels : Fragment) :
                                                    () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
