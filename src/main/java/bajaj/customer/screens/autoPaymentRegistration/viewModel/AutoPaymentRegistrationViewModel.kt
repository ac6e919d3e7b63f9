/*
 * Holds a fixed text string for a screen and exposes it to observers as read-only LiveData.
 */
package bajaj.customer.screens.autoPaymentRegistration.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AutoPaymentRegistrationViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
