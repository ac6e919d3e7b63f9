/*
 * Function that always returns the fragment given at construction, used as an owner producer.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val viewModelsFragment: Fragment) :
    Function0<Fragment?> {
    override fun invoke(): Fragment? {
        return viewModelsFragment
    }
}
