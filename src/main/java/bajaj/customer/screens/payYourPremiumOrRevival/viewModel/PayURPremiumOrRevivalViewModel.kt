/*
 * Keeps one fixed string in a private MutableLiveData, set at creation, and shows it to observers
 * only as read-only LiveData.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayURPremiumOrRevivalViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
       value = "This is send Fragment"
    }
    val text: LiveData<String>get()= _text
}
