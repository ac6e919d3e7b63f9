/*
 * Fetches receipt details for the payment link ID in AppConstants, sending the activity's app
 * headers. It then passes the response to showReceiptDetails on the main thread.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import models.ReceiptDetailsRes

internal suspend fun loadReceiptDetails(service: RevivalServices, paymentFlag: String, summaryFragment: SummaryFragment, isRevival: Boolean) {
    val res: ReceiptDetailsRes = service.getReceiptDetails(AppConstants.Constants.PAYMENT_LINK_ID, paymentFlag, (summaryFragment.myContext as MainActivity).getAppHeaders())
    // The screen update must run on Main, while the network call above runs in the caller's
    // context.
    withContext(Dispatchers.Main) {
        showReceiptDetails(res, isRevival, summaryFragment)
    }
}
