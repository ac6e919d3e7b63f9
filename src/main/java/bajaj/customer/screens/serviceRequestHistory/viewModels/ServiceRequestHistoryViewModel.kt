/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package bajaj.customer.screens.serviceRequestHistory.viewModels

import androidx.lifecycle.ViewModel

class ServiceRequestHistoryViewModel : ViewModel()
