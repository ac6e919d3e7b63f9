/*
 * Holds one fixed string in private MutableLiveData and exposes it to observers only as read-only
 * LiveData.
 */
package bajaj.customer.screens.fundSwitch.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FundSwitchViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}
