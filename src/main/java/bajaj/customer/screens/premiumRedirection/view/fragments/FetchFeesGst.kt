/*
 * Calls the fees and GST service with the main activity's headers on the caller's dispatcher and
 * stores the reply in the fragment's feesGSTRes. It then switches to Dispatchers.Main to show the
 * data or an error and to hide the progress indicator.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import api_calls.FeesGSTService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the fees/GST details, then shows them or the service error on the main thread.
suspend fun PremiumRedirectionFragment.fetchFeesGst(feesGSTService: FeesGSTService, feesGSTReq: FeesGSTReq) {
    // A null reply throws here, before the main-thread block runs.
    feesGSTRes = feesGSTService.getFeesGST(
        feesGSTReq,
        (myContext as MainActivity).getAppHeaders()
    )!!
    withContext(Dispatchers.Main) {
        // Only code 200 with status "Success" (any case) loads the data. Code 200 with another
        // status goes to validateServiceFailure, and any other code goes to validateServiceErrors.
        if ("200".equals("${feesGSTRes!!.status_code}", ignoreCase = true)) {
            if ("Success".equals("${feesGSTRes?.status}", ignoreCase = true)) {
                loadFeesGSTData(feesGSTRes)
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    "${feesGSTRes!!.status_code}",
                    feesGSTRes!!.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(myContext, "${feesGSTRes!!.status_code}", feesGSTRes!!.status_msg!!)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
