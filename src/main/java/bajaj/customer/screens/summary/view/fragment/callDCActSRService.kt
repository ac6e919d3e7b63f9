/*
 * Sends the fragment's prepared DC activation request with the activity's headers, then passes the
 * result to showDCActSRResult on the main thread.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.DCActivationService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun callDCActSRService(dcActivationService: DCActivationService, fragment: SummaryFragment) {
    // The cast fails unless myContext is a MainActivity.
    val result = dcActivationService.callDCActivationSR(fragment.dcActivationReqObj, (fragment.myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        showDCActSRResult(result, fragment)
    }
}
