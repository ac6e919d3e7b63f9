/*
 * Sends an EIA activation request with the activity's headers and then shows the outcome on the
 * main thread.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.EIAService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.EIAActivationReq

suspend fun callEIAActivationService(eiaService: EIAService, fragment: SummaryFragment, eiaActivationReq: EIAActivationReq) {
    // The response is stored on the fragment rather than passed on, because
    // showEIAActivationResult reads eidActivationRes from there.
    fragment.eidActivationRes = eiaService.eiaActivationService(eiaActivationReq, (fragment.myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        showEIAActivationResult(fragment)
    }
}
