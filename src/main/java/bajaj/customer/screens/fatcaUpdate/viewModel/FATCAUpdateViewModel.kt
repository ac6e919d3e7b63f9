/*
 * Holds one fixed placeholder string in LiveData, which a screen can observe through the read-only
 * text property.
 */
package bajaj.customer.screens.fatcaUpdate.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FATCAUpdateViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
