/*
 * Sends a receipt details response to PaySuccessOrFailureFragment through
 * NavUtil.navWithBackStack, labelled as a renewal. A 200 code with Success status passes the
 * response unchanged. Any other status or code first overwrites transAmt with the sum of
 * total_amount across the adapter's selected policies. The progress indicator is hidden after
 * navigating.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.utils.NavUtil
import java.math.BigDecimal
import models.ReceiptDetailsRes

internal fun PayURPremiumOrRevivalFragment.showReceiptDetails(receiptDetailsRes: ReceiptDetailsRes) {

    Log.d("receiptDetailsRes>>>", receiptDetailsRes.toString())

    // Code and status are compared ignoring case, so "success" also takes this branch.
    if ("200".equals(receiptDetailsRes.status_code, ignoreCase = true)) {
        if ("Success".equals(receiptDetailsRes.status, ignoreCase = true)) {
            NavUtil.navWithBackStack(
                myContext,
                PaySuccessOrFailureFragment(
                    receiptDetailsRes,
                    null,
                    getString(R.string.renewal)
                ),
                resources.getString(R.string.pay_your_premium)
            )
        } else {
            // A non-numeric amount makes the BigDecimal constructor throw; the catch keeps the
            // server's transAmt and navigation still happens.
            try {
                // Report the total of the selected policies as the transaction amount
                val selectedItems = revivalPoliciesListAdapter.selectedItems
                // With no selected policies transAmt is left as received.
                if (!selectedItems.isNullOrEmpty()) {
                    // BigDecimal addition keeps the largest scale: amounts rendering as "1200.50"
                    // and "300" sum to "1500.50".
                    var totalAmountToPay = BigDecimal(0.00.toString())
                    selectedItems.forEach {
                        totalAmountToPay = totalAmountToPay.add(
                            BigDecimal(
                                it.total_amount.toString()
                            )
                        )
                    }
                    receiptDetailsRes.transAmt = totalAmountToPay.toString()
                }
            } catch (e: Exception) {
                Log.d("Pay Ur Premium Frag", "Pay Ur Premium Frag Exception")
            }
            NavUtil.navWithBackStack(
                myContext,
                PaySuccessOrFailureFragment(
                    receiptDetailsRes,
                    null,
                    getString(R.string.renewal)
                ),
                resources.getString(R.string.pay_your_premium)
            )
        }
    } else {
        // Same totalling as the failed-status branch, applied when the code is not 200.
        try {
            val selectedItems = revivalPoliciesListAdapter.selectedItems
            // An empty or null selection leaves transAmt untouched.
            if (!selectedItems.isNullOrEmpty()) {
                var totalAmountToPay = BigDecimal(0.00.toString())
                selectedItems.forEach {
                    totalAmountToPay = totalAmountToPay.add(
                        BigDecimal(
                            it.total_amount.toString()
                        )
                    )
                }
                receiptDetailsRes.transAmt = totalAmountToPay.toString()
            }
        } catch (e: Exception) {
            Log.d("Pay Ur Premium Frag", "Pay Ur Premium Frag Exception")
        }
        // Navigation happens whether or not the total could be computed.
        NavUtil.navWithBackStack(
            myContext,
            PaySuccessOrFailureFragment(
                receiptDetailsRes,
                null,
                getString(R.string.renewal)
            ),
            resources.getString(R.string.pay_your_premium)
        )
    }
    (myContext as MainActivity).showHideProgress(false)

}
