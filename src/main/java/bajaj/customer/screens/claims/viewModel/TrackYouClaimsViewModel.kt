/*
 * Sets one fixed placeholder string at construction and exposes it to observers as read-only
 * LiveData.
 */
package bajaj.customer.screens.claims.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TrackYouClaimsViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text

}
