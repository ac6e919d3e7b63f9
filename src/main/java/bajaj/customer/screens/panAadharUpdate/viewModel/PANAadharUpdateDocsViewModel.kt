/*
 * Holds no state or logic of its own and only gets ViewModel's lifecycle scoping.
 */
package bajaj.customer.screens.panAadharUpdate.viewModel

import androidx.lifecycle.ViewModel

class PANAadharUpdateDocsViewModel : ViewModel() {

}
