/*
 * Empty ViewModel with no state or methods of its own.
 */
package bajaj.customer.screens.emailMobileUpdate.viewModel

import androidx.lifecycle.ViewModel

class ContactDetailsUpdateViewModel : ViewModel() {
}
