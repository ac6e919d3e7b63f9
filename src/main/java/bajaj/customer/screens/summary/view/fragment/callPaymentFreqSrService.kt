/*
 * Posts the fragment's payment-frequency change request with the activity's app headers, then
 * passes the response to handlePaymentFreqResult on the main thread.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.PaymentFreqChangeService

import bajaj.customer.screens.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun callPaymentFreqSrService(paymentFreqChangeService: PaymentFreqChangeService,
                                     summaryFragment: SummaryFragment) {
    val paymentFreqChangeReqObj = summaryFragment.paymentFreqChangeReqObj
    // myContext must be a MainActivity, or this cast throws ClassCastException.
    val appHeaders = (summaryFragment.myContext as MainActivity).getAppHeaders();
    val commonGenericRes = paymentFreqChangeService.postPaymentFreqChangeService(paymentFreqChangeReqObj,appHeaders)
    withContext(Dispatchers.Main)
    {
        handlePaymentFreqResult(commonGenericRes,summaryFragment)
    }
}
