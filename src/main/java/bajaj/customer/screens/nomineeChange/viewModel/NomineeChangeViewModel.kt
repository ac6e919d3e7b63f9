/*
 * Exposes a fixed placeholder string as read-only LiveData, backed by a private mutable instance
 * that is set once at construction.
 */
package bajaj.customer.screens.nomineeChange.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NomineeChangeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
