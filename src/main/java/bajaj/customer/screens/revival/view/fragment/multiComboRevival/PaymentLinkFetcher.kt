/*
 * Calls generatePaymentLink on the caller's dispatcher, then switches to Dispatchers.Main to pass
 * the response to handlePaymentLink.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.GeneratePaymentLinkReq

suspend fun RevivalMultiComboFragment.fetchPaymentLink(
    services: RevivalServices,
    generatePaymentLinkReq: GeneratePaymentLinkReq
) {
    // The cast throws ClassCastException if myContext is not a MainActivity.
    val generatePaymentLinkRes =
        services.generatePaymentLink(generatePaymentLinkReq, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handlePaymentLink(generatePaymentLinkRes)
    }
}
