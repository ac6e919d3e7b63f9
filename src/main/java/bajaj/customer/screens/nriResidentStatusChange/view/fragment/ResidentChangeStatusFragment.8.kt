package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.LovService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Must be assigned before getLovList runs and must be a MainActivity, or the first progress
     * call throws outside the try.
     */
    lateinit var myContext: Context

    /**
     * Null until setTextWatcher is called; the getter returns whatever was last set, including
     * null.
     */
    private var textWatcher: TextWatcher? = null

    // Loads the LOV list on the IO dispatcher; the progress indicator is hidden here only if loading fails.
    private fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The label is needed because a plain this inside withContext is the
                    // CoroutineScope, not the fragment.
                    fetchLovs(lovService, this@ResidentChangeStatusFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    fun getTextWatcher(): TextWatcher? {
        return textWatcher
    }

    fun setTextWatcher(textWatcher: TextWatcher?) {
        this.textWatcher = textWatcher
    }
}
