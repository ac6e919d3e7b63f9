/*
 * Keeps a fixed string in LiveData that observers can read while only this view model can change
 * it.
 */
package bajaj.customer.screens.partialWithdrawal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PartialWithdrawalViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
