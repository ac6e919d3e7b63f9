/*
 * Sends a receipt response to the right screen. A status code of "200" goes to the fragment's
 * success handler. Any other status opens the payment success-or-failure screen on the back stack.
 */
package bajaj.customer.screens.revival.view.fragment

import android.util.Log

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.utils.NavUtil

import models.ReceiptDetailsRes

fun processReceiptDetails(receiptDetailsRes: ReceiptDetailsRes, fragment: RevivalFragment) {
    Log.d("receiptDetailsRes>>>", receiptDetailsRes.toString())
    when {
        // The comparison ignores case, so "200" is the only value that counts as success.
        receiptDetailsRes.status_code.equals("200", true) -> fragment.processReceiptSuccess(
            receiptDetailsRes
        )
        else -> {
            try {
                // Before the failure screen opens, the receipt amount is replaced with the first
                // policy's total_amount. If the list is null or empty, the amount is left as it
                // came.
                fragment.policyList?.apply {
                    if (isNotEmpty())
                        receiptDetailsRes.transAmt = this[0].total_amount
                }
            } catch (e: Exception) {
                // A failure here is only logged, and navigation still goes ahead.
                Log.d("Revival Fragment", "Revival Exception")
            }
            NavUtil.navWithBackStack(
                fragment.myContext,
                PaySuccessOrFailureFragment(
                    receiptDetailsRes,
                    null,
                    fragment.getString(R.string.revival)
                ),
                fragment.resources.getString(R.string.pay_your_premium)
            )
        }
    }
    (fragment.myContext as MainActivity).showHideProgress(false)
}
