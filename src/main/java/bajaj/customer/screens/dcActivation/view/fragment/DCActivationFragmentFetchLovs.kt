/*
 * Requests the fixed multiple-LOV set from lovService, then passes the result to handleLovResponse
 * on the main thread.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.MainActivity
import api_calls.LovService
import app_constants.LovConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DCActivationFragment.fetchLovs(lovService: LovService) {
    val lovReq = LovConstants.MULTIPLE_DC_LOVS
    // Headers come from the hosting MainActivity, so myContext must be one or the cast throws.
    val lovRes = lovService.getMutlipleLOVs(lovReq, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handleLovResponse(lovRes)
    }
}
