/*
 * Requests an auto-payment link for the policy in the fragment's payment-frequency request, tagged
 * with the Android source constant and the host activity's headers.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.AutoPaymentLinkReq

/**
 * The cast of myContext throws ClassCastException unless it is a MainActivity.
 */
suspend fun callAutoPaymentLinkReq(revivalService: RevivalServices, fragment: SummaryFragment) {
    val respObj = revivalService.callAutoPaymentLinkReq(
        AutoPaymentLinkReq(
            fragment.paymentFreqChangeReqObj.policy_no, AppConstants.Constants.APPLICATION_SOURCE_ANDROID),
        (fragment.myContext as MainActivity).getAppHeaders())
    // handleAutoPaymentLinkRes is called only after switching to the main dispatcher.
    withContext(Dispatchers.Main) {
        handleAutoPaymentLinkRes(respObj, fragment)
    }
}
