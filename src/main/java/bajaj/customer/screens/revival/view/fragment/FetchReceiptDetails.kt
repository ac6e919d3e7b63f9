/*
 * Asks the revival service for receipt details on the current payment link id, then hands the
 * response to processReceiptDetails on the main thread.
 */
package bajaj.customer.screens.revival.view.fragment

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchReceiptDetails(service: RevivalServices, fragment: RevivalFragment) {
    // Sends the multi-policy flag when several policies are selected, otherwise the renewal flag.
    // myContext must be a MainActivity.
    val res = service.getReceiptDetails(
        AppConstants.Constants.PAYMENT_LINK_ID,
        if (AppConstants.Constants.MULTI_POLICY_SELECTED) AppConstants.Constants.MULTI_RN_POL_FLAG else AppConstants.Constants.RENEWAL_PAYMENT_FLAG,
        (fragment.myContext as MainActivity).getAppHeaders()
    )
    withContext(Dispatchers.Main) { processReceiptDetails(res, fragment) }
}
