/*
 * Exposes a fixed placeholder string to observers through read-only LiveData backed by a private
 * mutable holder.
 */
package bajaj.customer.screens.payYourPremium.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayYourPremiumViewModel : ViewModel() {


    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
