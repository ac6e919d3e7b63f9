/*
 * An empty ViewModel that holds no state and defines no methods.
 */
package bajaj.customer.screens.premiumRedirection.viewModel

import androidx.lifecycle.ViewModel

class PremiumRedirectionViewModel : ViewModel() {

}
