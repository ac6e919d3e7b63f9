/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package bajaj.customer.screens.systematicTransferPlan.viewModel

import androidx.lifecycle.ViewModel

class NewStpViewModel:ViewModel() {
}
