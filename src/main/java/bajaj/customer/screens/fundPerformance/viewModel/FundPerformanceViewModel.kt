/*
 * Exposes text as read-only LiveData over the private mutable _text; nothing here ever sets a
 * value.
 */
package bajaj.customer.screens.fundPerformance.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FundPerformanceViewModel : ViewModel() {

    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text
}
