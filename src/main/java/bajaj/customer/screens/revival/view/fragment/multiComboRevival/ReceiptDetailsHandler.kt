/*
 * Routes a receipt response. Status 200 goes to processReceiptSuccess, and anything else opens
 * PaySuccessOrFailureFragment on the back stack; the MainActivity progress indicator is hidden
 * afterwards in both cases.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.NavUtil
import models.ReceiptDetailsRes

suspend fun RevivalMultiComboFragment.handleReceiptDetails(receiptDetailsRes: ReceiptDetailsRes) {
    Log.d("receiptDetailsRes>>>", receiptDetailsRes.toString())
    // The match ignores case, and a null status_code is not a match, so it takes the failure
    // branch.
    if ("200".equals(receiptDetailsRes.status_code, ignoreCase = true)) {
        processReceiptSuccess(receiptDetailsRes)
    } else {
        try {
            val list : ArrayList<PayPremiumPolicyList>? = policyList
            if (list != null && !list.isEmpty()) {
                // Before the failure screen, transAmt is overwritten with the first policy's
                // total_amount. A null or empty policyList leaves transAmt as received.
                receiptDetailsRes.transAmt = list[0].total_amount
            }
        } catch (e: Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }
        NavUtil.navWithBackStack(
            myContext,
            PaySuccessOrFailureFragment(
                receiptDetailsRes,
                null,
                getString(R.string.revival)
            ),
            resources.getString(R.string.pay_your_premium)
        )
    }
    (myContext as MainActivity).showHideProgress(false)
}
