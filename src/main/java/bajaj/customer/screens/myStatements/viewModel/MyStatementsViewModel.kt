/*
 * Keeps a fixed text in a private MutableLiveData, set at creation, and exposes it to observers
 * only as read-only LiveData.
 */
package bajaj.customer.screens.myStatements.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyStatementsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
