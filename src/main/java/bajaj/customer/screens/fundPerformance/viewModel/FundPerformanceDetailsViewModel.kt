/*
 * An empty ViewModel that holds no state and declares no members.
 */
package bajaj.customer.screens.fundPerformance.viewModel

import androidx.lifecycle.ViewModel

class FundPerformanceDetailsViewModel : ViewModel()
