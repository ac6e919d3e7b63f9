/*
 * Holds a fixed starting string in private MutableLiveData and exposes it to observers only as
 * read-only LiveData.
 */
package bajaj.customer.screens.paySuccessFailure.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PaySuccessOrFailureViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
