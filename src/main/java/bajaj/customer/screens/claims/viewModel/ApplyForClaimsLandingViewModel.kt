/*
 * Holds a fixed placeholder string in a private MutableLiveData and exposes it read-only as
 * LiveData for observers.
 */
package bajaj.customer.screens.claims.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ApplyForClaimsLandingViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text
}
