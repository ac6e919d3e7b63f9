/*
 * Declares an empty ViewModel subclass with no fields or methods.
 */
package bajaj.customer.screens.nomineeChange.viewModel

import androidx.lifecycle.ViewModel

class EditNonPersonNomineeViewModel : ViewModel() {
}
