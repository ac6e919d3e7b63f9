/*
 * Holds a fixed text string as LiveData for a screen to observe.
 */
package bajaj.customer.screens.documentUpload.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DocumentUploadViewModel : ViewModel() {

    /**
     * Starts with a value already set, so an observer gets it as soon as it subscribes.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
