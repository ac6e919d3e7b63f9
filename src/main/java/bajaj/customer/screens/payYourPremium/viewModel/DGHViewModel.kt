/*
 * An empty ViewModel subclass that holds no state or behaviour of its own.
 */
package bajaj.customer.screens.payYourPremium.viewModel

import androidx.lifecycle.ViewModel

class DGHViewModel: ViewModel(){
}
