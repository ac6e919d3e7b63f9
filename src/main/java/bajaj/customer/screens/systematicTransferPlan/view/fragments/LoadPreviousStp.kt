/*
 * Loads earlier STP requests and stores the response on the fragment. Then, on the main thread, it
 * picks the success or failure flow, hides progress and requests the value lists.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.PreviousSTPReq

suspend fun loadPreviousStp(fragment: SystematicTransferPlanFragment, stpService: STPService, reqBody: PreviousSTPReq) {
    val headers = (fragment.myContext as MainActivity).getAppHeaders()
    fragment.getSTPRes = stpService.previousRequestSTPService(
        reqBody,
        headers
    )

    withContext(Dispatchers.Main) {
        // Request details are checked only when the code is 200 and the status is Success. Any
        // other code goes to the service error handler, which needs a non-null status_msg.
        if ("200".equals(fragment.getSTPRes!!.status_code.toString(), true)) {
            if ("Success".equals(fragment.getSTPRes!!.status.toString(), true)) {

                val prevStpDetails = fragment.getSTPRes!!.request_details
                if (!prevStpDetails.isNullOrEmpty()) {

                    // Only the first request's status decides the flow: "PU", in any case, leads
                    // to successFlow.
                    if ("PU".equals(prevStpDetails[0].stp_status, true)) {
                        fragment.successFlow()
                    } else {
                        fragment.showFailure()
                    }
                } else {
                    fragment.showFailure()
                }
            } else {
                fragment.showFailure()
            }
        } else {
            Utility.validateServiceErrors(
                fragment.myContext,
                fragment.getSTPRes!!.status_code.toString(),
                fragment.getSTPRes!!.status_msg!!
            )
        }

        (fragment.myContext as MainActivity).showHideProgress(false)
        // This runs on every outcome, after the progress indicator is hidden.
        fragment.getLovList()
    }
}
