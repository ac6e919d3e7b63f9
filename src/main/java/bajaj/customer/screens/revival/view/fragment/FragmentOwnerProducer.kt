package bajaj.customer.screens.revival.view.fragment

import androidx.fragment.app.Fragment

// Supplies this fragment as the owner of its fragment-scoped view models.
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment it was built with.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
