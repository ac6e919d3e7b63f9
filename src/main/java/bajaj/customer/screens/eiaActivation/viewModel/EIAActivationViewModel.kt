/*
 * Holds screen data as LiveData: a fixed text string and a list of strings that is filled once
 * when the ViewModel is built.
 */
package bajaj.customer.screens.eiaActivation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EIAActivationViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }
    val text: LiveData<String> = _text

    val dcDetailsList = MutableLiveData<ArrayList<String>>().apply {
        value = getDcListDetails()
    }

    /**
     * The inclusive range 0..4 yields five entries, "0" through "4".
     */
    private fun getDcListDetails(): ArrayList<String> {
        val myList: ArrayList<String> = ArrayList()
        for (i in 0..4) {
            myList.add("" + i)
        }
        return myList
    }
}
