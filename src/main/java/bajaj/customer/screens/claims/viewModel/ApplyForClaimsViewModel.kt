/*
 * Keeps one constant placeholder text in private mutable LiveData and offers observers only the
 * read-only LiveData view.
 */
package bajaj.customer.screens.claims.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ApplyForClaimsViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
