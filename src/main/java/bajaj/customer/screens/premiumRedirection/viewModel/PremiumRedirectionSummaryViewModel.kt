/*
 * An empty ViewModel with no state or methods of its own.
 */
package bajaj.customer.screens.premiumRedirection.viewModel

import androidx.lifecycle.ViewModel

class PremiumRedirectionSummaryViewModel : ViewModel() {
}
