/*
 * Loads revival quote details for the stored party id off the main thread, then switches to the
 * main thread. There it either processes the response or reports the service failure. In both
 * cases it hides the progress indicator.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.RevivalQuoteDetailsRes

internal suspend fun PayURPremiumOrRevivalFragment.fetchRevivalQuoteDetails(apiInterface: RevivalServices) {
    val partyId = AppConstants.Constants.PARTY_ID
    val headers = (myContext as MainActivity).getAppHeaders()
    val res: RevivalQuoteDetailsRes = apiInterface.callRevivalQuoteDetails(partyId, headers)
    withContext(Dispatchers.Main) {
        // status_code is turned into a string and compared to "200" ignoring case, so any other
        // value, including null, takes the failure branch.
        if (true == ("200".equals(res.status_code.toString(), ignoreCase = true))) {
            processQuoteDetailsRes(res)
        } else {
            // status_msg is force-unwrapped here, so a null message throws before the progress
            // indicator is hidden.
            Utility.validateServiceFailure(myContext, res.status_code.toString(), res.status_msg!!)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
