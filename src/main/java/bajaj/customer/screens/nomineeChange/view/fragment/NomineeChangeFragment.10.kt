package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pojo.NominationChangeReq

class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {
    private lateinit var binding: FragmentNomineeChangeBinding
    private lateinit var myContext: Context

    private fun getNomineeList() {
        (myContext as MainActivity).showHideProgress(true)
        var s = NomineeChangeService()

        CoroutineScope(Dispatchers.Main)
            .launch {
                try {
                    // Runs on the IO dispatcher. Anything thrown there is rethrown into this Main
                    // coroutine, so the catch below can touch the UI.
                    withContext(Dispatchers.IO) {
                        loadNomineeList(s,  this@NomineeChangeFragment)
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                    // On failure the progress indicator is hidden and a fixed message with code
                    // "500" is reported, not the exception's own text.
                    Utility.validateServiceErrors(myContext, "500", "Unable to process your request, please retry after sometime.")
                }
            }
    }

    private fun updateAddOrDeleteNominee(nominationChangeReq:NominationChangeReq)
    {
        (myContext as MainActivity).showHideProgress(true)

         var s=NomineeChangeService()
        CoroutineScope(Dispatchers.Main)
            .launch {
                try {
                    withContext(Dispatchers.IO){
                        updateNominee(s, nominationChangeReq, this@NomineeChangeFragment)
                    }
                }catch (e:Exception){
                    (myContext as MainActivity).showHideProgress(false)
                    // Unlike the list load, this shows the exception's own message.
                    Utility.toast(myContext,e.message!!)
                }
            }

    }

    /**
     * Only success changes the tile, and the title is always the voter ID string whatever
     * docNumber is.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            with(binding) {
                includeDocs.okayImage.isVisible = true
                includeDocs.eyeImage.isVisible = false
                includeDocs.tvImgTitle.text = getString(R.string.voter_id)
                // The status update runs on IO, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    updateDocumentStatus(documentData, this@NomineeChangeFragment)
                }

            }
        }
    }
}
