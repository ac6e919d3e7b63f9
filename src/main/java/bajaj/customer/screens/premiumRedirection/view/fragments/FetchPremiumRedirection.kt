/*
 * Requests the fund details with the main activity's headers and keeps the reply in
 * premiumRedirectionRes. On Dispatchers.Main it then either fills the table or reports the
 * failure, and in both cases hides the progress indicator.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import api_calls.PremiumRedirectionService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.PremiumRedirectionReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the fund details, then shows them or the service error on the main thread.
suspend fun PremiumRedirectionFragment.fetchPremiumRedirection(premiumRedirectionService: PremiumRedirectionService, premiumRedirectionReq: PremiumRedirectionReq) {
    // Unlike the fees call, a null reply is stored as is and only fails later, at the first !!
    // inside the main-thread block.
    premiumRedirectionRes = premiumRedirectionService.getPremiumRedirectionFundDetails(
        premiumRedirectionReq,
        (myContext as MainActivity).getAppHeaders()
    )
    withContext(Dispatchers.Main) {
        // Example: code 200 with status "SUCCESS" loads the table, because both comparisons ignore
        // case. Code 200 with "Failure" goes to validateServiceFailure, and code 500 goes to
        // validateServiceErrors.
        if ("200".equals("${premiumRedirectionRes!!.status_code}", ignoreCase = true)) {
            if ("Success".equals("${premiumRedirectionRes?.status}", ignoreCase = true)) {
                loadScreenTableData(premiumRedirectionRes)
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    "${premiumRedirectionRes!!.status_code}",
                    premiumRedirectionRes!!.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                myContext,
                "${premiumRedirectionRes!!.status_code}",
                premiumRedirectionRes!!.status_msg!!
            )
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
