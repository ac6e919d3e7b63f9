/*
 * Requests an EIA policy conversion using the hosting MainActivity's app headers, and keeps the
 * reply in eiaConversionSRRes.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.EIAService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.EIAPolicyConversionReq

internal suspend fun SummaryFragment.eiaConversionSRCall(
    eiaService: EIAService,
    req: EIAPolicyConversionReq
) {
    val headers = (myContext as MainActivity).getAppHeaders()
    eiaConversionSRRes = eiaService.eiaPolicyConversionService(
        req,
        headers
    )
    // The result handling touches the UI, so it switches to the main dispatcher.
    withContext(Dispatchers.Main) {
        eiaConversionSRResult()
    }
}
