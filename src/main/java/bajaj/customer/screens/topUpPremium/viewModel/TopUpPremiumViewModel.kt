/*
 * A ViewModel holding one string in a private MutableLiveData, set once at construction and
 * exposed to observers only as read-only LiveData.
 */
package bajaj.customer.screens.topUpPremium.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TopUpPremiumViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
