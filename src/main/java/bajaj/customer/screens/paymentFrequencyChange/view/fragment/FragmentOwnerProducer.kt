package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner for its view models.
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the fragment given at construction, so view models are scoped to it.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
