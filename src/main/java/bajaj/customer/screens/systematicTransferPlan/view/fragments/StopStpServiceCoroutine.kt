/*
 * Sends a stop request through the STP service with headers from the hosting MainActivity, stores
 * the response on the fragment, then switches to the main thread to handle it.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.StopSTPReq

suspend fun stopStpServiceCoroutine(fragment: SystematicTransferPlanFragment,
                                    stpService: STPService,data: StopSTPReq) {

   val headers=(fragment.myContext as MainActivity).getAppHeaders()
    fragment.stopSTPRes = stpService.stopSTPService(data,headers)
    withContext(Dispatchers.Main){
        handleStopStpResult(fragment)
    }
}
