/*
 * Sends the nominee-change request, with the activity's app headers, on the calling coroutine's
 * dispatcher. It then switches to the main dispatcher to show the result, because the dialogs and
 * the progress indicator are UI work.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.NominationChangeReq

internal class UpdateNomineeTask(
    private val nomineeChangeService: NomineeChangeService,
    private val nominationChangeReq: NominationChangeReq,
    private val fragment: NomineeChangeFragment
) {
    suspend fun run(){
        val appHeaders = (fragment.myContext as MainActivity).getAppHeaders()
        val result = nomineeChangeService.updateNomineeDetails(nominationChangeReq, appHeaders)
        withContext(Dispatchers.Main) {
            ShowNomineeUpdateResult(fragment, result).show()
        }
    }
}
