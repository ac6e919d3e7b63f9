/*
 * Holds a single text value in live data, set to a fixed string at construction.
 */
package bajaj.customer.screens.notifications.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    /**
     * Exposes the same live data through the read-only type, so outside callers cannot set it.
     */
    val text: LiveData<String> = _text
}
