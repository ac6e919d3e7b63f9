/*
 * Passes a payment link response to the fragment without checking its status.
 */
package bajaj.customer.screens.revival.view.fragment

import models.GeneratePaymentLinkRes

fun processPaymentLink(generatePaymentLinkRes: GeneratePaymentLinkRes, fragment: RevivalFragment) {
    fragment.processSuccessLinkRes(generatePaymentLinkRes)
}
