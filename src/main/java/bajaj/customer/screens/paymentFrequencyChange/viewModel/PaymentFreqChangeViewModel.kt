/*
 * Holds one text value that starts as a fixed placeholder string, exposed as read-only LiveData so
 * observers cannot change it.
 */
package bajaj.customer.screens.paymentFrequencyChange.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PaymentFreqChangeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
