/*
 * Sends the stored FATCA declaration request with the activity's app headers, then passes the
 * reply to fatcaSRResult on the main thread.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.FATCADeclService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SummaryFragment.fatcaSRCall(service: FATCADeclService) {
    val req = fatcaDeclReqObj
    val headers = (myContext as MainActivity).getAppHeaders()
    val res = service.callFATCADeclarationSR(req, headers)
    withContext(Dispatchers.Main) {
        fatcaSRResult(res)
    }
}
