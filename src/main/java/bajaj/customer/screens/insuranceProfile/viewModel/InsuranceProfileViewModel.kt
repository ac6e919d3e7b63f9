/*
 * Holds a fixed placeholder string in LiveData that observers read through text; only this class
 * can change it.
 */
package bajaj.customer.screens.insuranceProfile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InsuranceProfileViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is Insurance Profile Fragment"
    }
    val text: LiveData<String> = _text
}
