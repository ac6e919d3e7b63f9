/*
 * Publishes a single hard-coded placeholder string through read-only LiveData backed by a private
 * MutableLiveData set at construction.
 */
package bajaj.customer.screens.claims.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ClaimStatusViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
