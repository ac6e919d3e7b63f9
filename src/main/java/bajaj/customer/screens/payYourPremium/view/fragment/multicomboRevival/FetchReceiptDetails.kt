/*
 * Fetches receipt details for the stored payment link, then on the main thread opens the payment
 * result screen for revivals and hides the progress indicator. The network call runs in the
 * caller's context; only result handling moves to the main dispatcher. A success passes the
 * fragment's submitRevivalDGHResponse to the result screen. A failed status or non-200 code passes
 * null instead and first replaces transAmt with the summed policy amounts.
 */
package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.util.Log

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.appconstants.AppConstants

import java.math.BigDecimal

import api_calls.RevivalServices


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchReceiptDetails(
    fragment: DGHComboDynamicFragment,
    revivalServices: RevivalServices,
    paymentFlag: String,
    isRevival: Boolean
) {

    // The link id comes from the shared constant, so it must be set before this runs, and
    // myContext must be a MainActivity for the headers cast.
    val res = revivalServices.getReceiptDetails(
        AppConstants.Constants.PAYMENT_LINK_ID,
        paymentFlag,
        (fragment.myContext as MainActivity).getAppHeaders()
    )

    withContext(Dispatchers.Main) {
        Log.d("receiptDetailsRes>>>", res.toString())
        // Case-insensitive; a null response throws through the non-null assertion instead of
        // reaching the error branch.
        if ("200".equals(res!!.status_code, true)) {
            if ("Success".equals(res!!.status, true)) {
                if (isRevival) {
                    NavUtil.navWithBackStack(
                        fragment.myContext, PaySuccessOrFailureFragment(res, fragment.submitRevivalDGHResponse, fragment.resources.getString(R.string.revival)),
                        fragment.resources.getString(R.string.revival)
                    )

                }
            } else {
                if (isRevival) {
                    // On a failed receipt the amount shown is the sum of all selected policies
                    try {
                        if (fragment.policyList != null && fragment.policyList!!.isNotEmpty()) {
                            // BigDecimal from strings keeps amounts exact, e.g. 100.10 plus 200.20
                            // gives 300.30. A null or unparsable total_amount throws, gets logged,
                            // and leaves transAmt as the response sent it.
                            var totalAmount = BigDecimal(0.0.toString())
                            for (policy in fragment.policyList!!) {
                                totalAmount = totalAmount.add(BigDecimal(policy.total_amount.toString()))
                            }
                            res.transAmt = totalAmount.toString()
                        }
                    } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                    }
                    NavUtil.navWithBackStack(
                        fragment.myContext, PaySuccessOrFailureFragment(res, null, fragment.resources.getString(R.string.revival)),
                        fragment.resources.getString(R.string.revival)
                    )
                }
            }
        } else {

            // A non-200 code is treated the same as a failed status.
            if (isRevival) {
                try {
                    if (fragment.policyList != null && fragment.policyList!!.isNotEmpty()) {
                        var totalAmount = BigDecimal(0.0.toString())
                        for (policy in fragment.policyList!!) {
                            totalAmount = totalAmount.add(BigDecimal(policy.total_amount.toString()))
                        }
                        res.transAmt = totalAmount.toString()
                    }
                } catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
                NavUtil.navWithBackStack(
                    fragment.myContext, PaySuccessOrFailureFragment(res, null, fragment.resources.getString(R.string.revival)),
                    fragment.resources.getString(R.string.revival)
                )
            }

        }

        (fragment.myContext as MainActivity).showHideProgress(false)
    }
}
