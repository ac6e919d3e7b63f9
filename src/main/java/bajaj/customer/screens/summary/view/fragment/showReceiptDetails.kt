/*
 * Routes a receipt-details response to PaySuccessOrFailureFragment, titled as revival or top-up
 * premium, and then hides the activity's progress indicator. A response with status_code "200" and
 * status "Success" hands the fragment's stored revival or top-up data along with it; any other
 * response hands null instead. Before that null navigation, transAmt is overwritten: for revival
 * with the sum of total_amount over the fragment's oldList, and for top-up with the request's
 * premium_amount.
 */
package bajaj.customer.screens.summary.view.fragment

import android.util.Log

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.NavUtil

import java.math.BigDecimal
import java.util.ArrayList

import models.ReceiptDetailsRes

fun showReceiptDetails(
    receiptDetailsRes: ReceiptDetailsRes,
    isRevival: Boolean,
    summaryFragment: SummaryFragment
) {
    Log.d("receiptDetailsRes>>>", receiptDetailsRes.toString())
    // Both checks ignore case, so "success" also passes; a null status_code fails the equals and
    // falls to the outer else.
    if ("200".equals(receiptDetailsRes.status_code, true)) {
        if ("Success".equals(receiptDetailsRes.status, true)) {
            if(isRevival) {
                // The same title string goes into the fragment and into navWithBackStack; only the
                // second constructor argument differs between revival and top-up.
                NavUtil.navWithBackStack(summaryFragment.myContext,
                    PaySuccessOrFailureFragment(receiptDetailsRes,summaryFragment.submitRevivalDGHResponse,summaryFragment.resources.getString(
                        R.string.revival)), summaryFragment.resources.getString(R.string.revival))
            }else{
                NavUtil.navWithBackStack(summaryFragment.myContext,
                    PaySuccessOrFailureFragment(receiptDetailsRes,summaryFragment.topUpPremiumSrReqObj,summaryFragment.resources.getString(
                        R.string.top_up_premium)),summaryFragment.resources.getString(R.string.top_up_premium))
            }
        } else {
            if(isRevival) {
                try {
                    // Summing BigDecimals built from strings keeps amounts exact: starting at
                    // "0.0", adding "1200.50" and "799.50" gives 2000.00.
                    var totalRevivalPremium = BigDecimal(0.0.toString())
                    var listnew : ArrayList<PayPremiumPolicyList> = ArrayList<PayPremiumPolicyList>()
                    if(summaryFragment.oldList != null) {
                        // The cast throws if oldList is not an ArrayList, and the catch below then
                        // leaves transAmt untouched.
                        listnew = summaryFragment.oldList as ArrayList<PayPremiumPolicyList>
                        if (!listnew.isNullOrEmpty()) {
                            for (arr in listnew) {
                                // A null or non-numeric total_amount makes BigDecimal throw.
                                // Because transAmt is assigned only after the loop, a failure
                                // part-way or an empty list keeps the response's own amount.
                                totalRevivalPremium = totalRevivalPremium.add(BigDecimal(arr.total_amount.toString()))
                            }
                            receiptDetailsRes.transAmt = totalRevivalPremium.toString()
                        }
                    }
                }catch(e:Exception){
                    // The exception is only logged, and navigation still proceeds with whatever
                    // transAmt holds.
                    Log.d("Summary","Summary Exception")
                }
                NavUtil.navWithBackStack(summaryFragment.myContext,PaySuccessOrFailureFragment(receiptDetailsRes,null,summaryFragment.resources.getString(R.string.revival)),summaryFragment.resources.getString(R.string.revival))
            }else{
                try {
                // premium_amount replaces transAmt only when it is non-empty; otherwise the
                // response's own amount stays.
                if(!summaryFragment.topUpPremiumSrReqObj.premium_amount.isNullOrEmpty()){
                    receiptDetailsRes.transAmt = summaryFragment.topUpPremiumSrReqObj.premium_amount
                }} catch (e: Exception) {
                    Log.d("Summary", "Summary Exception")
                }
                NavUtil.navWithBackStack(summaryFragment.myContext,PaySuccessOrFailureFragment(receiptDetailsRes,null,summaryFragment.resources.getString(R.string.top_up_premium)),summaryFragment.resources.getString(R.string.top_up_premium))
            }
        }
    }else {
        // A non-200 response runs the same amount override as the non-success branch above and
        // also passes null as the second argument.
        if(isRevival) {
            try {
                var totalRevivalPremium = BigDecimal(0.0.toString())
                var listnew : ArrayList<PayPremiumPolicyList> = ArrayList<PayPremiumPolicyList>()
                if(summaryFragment.oldList != null){
                    listnew = summaryFragment.oldList as ArrayList<PayPremiumPolicyList>
                    if (!listnew.isNullOrEmpty()) {
                        for (arr in listnew) {
                            totalRevivalPremium = totalRevivalPremium.add(BigDecimal(arr.total_amount.toString()))
                        }
                        receiptDetailsRes.transAmt = totalRevivalPremium.toString()
                    }
                }
            }catch(e: Exception){
                Log.d("Summary","Summary Exception")

            }
            NavUtil.navWithBackStack(summaryFragment.myContext,PaySuccessOrFailureFragment(receiptDetailsRes,null,summaryFragment.resources.getString(R.string.revival)),summaryFragment.resources.getString(R.string.revival))
        }else{
            try {
            if(!summaryFragment.topUpPremiumSrReqObj.premium_amount.isNullOrEmpty()){
                receiptDetailsRes.transAmt = summaryFragment.topUpPremiumSrReqObj.premium_amount
            }
        }catch(e: Exception){
                Log.d("Summary","Summary Exception")

            }
            NavUtil.navWithBackStack(summaryFragment.myContext,PaySuccessOrFailureFragment(receiptDetailsRes,null,summaryFragment.resources.getString(R.string.top_up_premium)),summaryFragment.resources.getString(R.string.top_up_premium))
        }
    }
    (summaryFragment.myContext as MainActivity).showHideProgress(false)
}
