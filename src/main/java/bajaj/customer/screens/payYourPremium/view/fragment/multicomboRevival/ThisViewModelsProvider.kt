/*
 * A zero-argument function object that always returns the fragment given to its constructor.
 */
package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import androidx.fragment.app.Fragment

internal class ThisViewModelsProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
