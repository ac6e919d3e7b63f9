/*
 * Fetches fee and GST details, stores the response in the fragment's feesGSTRes, then handles it
 * on the main thread. A successful response goes to loadFeesGSTData, other outcomes go to the
 * Utility error handlers, and the progress indicator is hidden after whichever branch runs.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import api_calls.FeesGSTService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SystematicTransferPlanFragment.fetchFeesGst(service: FeesGSTService,
                                                                 req: FeesGSTReq) {
    // The !! makes a null response throw here, before the main-thread block is reached.
    feesGSTRes = service.getFeesGST(req, (myContext as MainActivity).getAppHeaders())!!
    withContext(Dispatchers.Main) {
        // The status code is compared as text, ignoring case. For example, 200 passes on, while
        // 404 goes to validateServiceErrors.
        if ("200".equals("${feesGSTRes!!.status_code}", true)) {
            // The status must read "Success" in any letter case. Otherwise the code and message go
            // to validateServiceFailure.
            if ("Success".equals("${feesGSTRes?.status}", true)) {
                loadFeesGSTData(feesGSTRes)
            } else {
                Utility.validateServiceFailure(myContext, "${feesGSTRes!!.status_code}",
                    feesGSTRes!!.status_msg!!)
            }
        } else {
            Utility.validateServiceErrors(myContext, "${feesGSTRes!!.status_code}",
                feesGSTRes!!.status_msg!!)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
