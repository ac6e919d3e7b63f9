/*
 * Posts a payment link request with the activity's app headers, then hands the response to
 * processPaymentLink on the main thread.
 */
package bajaj.customer.screens.revival.view.fragment

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pojo.GeneratePaymentLinkReq

suspend fun generatePaymentLink(
    service: RevivalServices,
    generatePaymentLinkReq: GeneratePaymentLinkReq,
    fragment: RevivalFragment
) {
    val res = service.generatePaymentLink(
        generatePaymentLinkReq,
        (fragment.myContext as MainActivity).getAppHeaders()
    )
    // Switches to the main thread because the response ends up changing the fragment's UI.
    withContext(Dispatchers.Main) { processPaymentLink(res, fragment) }
}
