/*
 * Holds one fixed string in a private MutableLiveData and exposes it to observers only as
 * read-only LiveData.
 */
package bajaj.customer.screens.myPolicies.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyPoliciesViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text

}
