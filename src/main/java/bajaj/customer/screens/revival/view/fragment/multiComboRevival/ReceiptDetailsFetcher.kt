/*
 * Fetches receipt details for the stored PAYMENT_LINK_ID, then passes the response to
 * handleReceiptDetails on the main dispatcher.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RevivalMultiComboFragment.fetchReceiptDetails(services: RevivalServices) {
    // The link id and the multi-policy switch are both read from AppConstants at call time. A true
    // switch sends MULTI_RN_POL_FLAG, and false sends RENEWAL_PAYMENT_FLAG.
    val paymentFlag = if (AppConstants.Constants.MULTI_POLICY_SELECTED)
        AppConstants.Constants.MULTI_RN_POL_FLAG
    else
        AppConstants.Constants.RENEWAL_PAYMENT_FLAG
    val receiptDetailsRes =
        services.getReceiptDetails(AppConstants.Constants.PAYMENT_LINK_ID, paymentFlag, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handleReceiptDetails(receiptDetailsRes)
    }
}
