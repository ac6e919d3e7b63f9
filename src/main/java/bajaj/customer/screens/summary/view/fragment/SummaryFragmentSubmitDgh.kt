/*
 * Sends the stored revival DGH request with the activity's app headers. It then hands the response
 * to handleSubmitDghResult on the main thread, because that step updates views.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submit revival DGH request and process response on main thread.
 */
internal suspend fun SummaryFragment.submitRevivalDgh(revivalServices: RevivalServices) {
    submitRevivalDGHResponse = revivalServices.callSubmitRevivalDGHResponse(
        submitRevivalDGHResponseReqObj,
        (myContext as MainActivity).getAppHeaders()
    )
    // Only the result handling is moved to Main.
    withContext(Dispatchers.Main) {
        handleSubmitDghResult()
    }
}
