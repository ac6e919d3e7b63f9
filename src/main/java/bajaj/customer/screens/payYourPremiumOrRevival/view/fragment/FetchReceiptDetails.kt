/*
 * Fetches receipt details for the link id that requestPaymentLink stored in PAYMENT_LINK_ID, so it
 * reflects only a previously generated link. The network call runs on the caller's dispatcher, and
 * the response goes to showReceiptDetails on the main thread.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.ReceiptDetailsRes

internal suspend fun PayURPremiumOrRevivalFragment.fetchReceiptDetails(apiInterface: RevivalServices) {
    val paymentLinkId = AppConstants.Constants.PAYMENT_LINK_ID
    // isCombo takes precedence over MULTI_POLICY_SELECTED, and the renewal payment flag is the
    // fallback when neither is set.
    val flag = if (isCombo) AppConstants.Constants.COMBO_RENEWAL_RECIEPT_FLAG else if (AppConstants.Constants.MULTI_POLICY_SELECTED) AppConstants.Constants.MULTI_RN_POL_FLAG else AppConstants.Constants.RENEWAL_PAYMENT_FLAG
    val headers = (myContext as MainActivity).getAppHeaders()
    val res: ReceiptDetailsRes = apiInterface.getReceiptDetails(
        paymentLinkId,
        flag,
        headers
    )
    withContext(Dispatchers.Main) {
        showReceiptDetails(res)
    }
}
