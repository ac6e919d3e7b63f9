/*
 * Holds a fixed summary message in a LiveData that observers read through the read-only text
 * property.
 */
package bajaj.customer.screens.summary.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SummaryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is summary Fragment"
    }
    val text: LiveData<String> = _text
}
