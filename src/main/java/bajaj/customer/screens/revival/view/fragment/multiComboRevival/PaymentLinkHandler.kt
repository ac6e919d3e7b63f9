/*
 * Passes the payment link response straight to processSuccessLinkRes, with no status check.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import models.GeneratePaymentLinkRes

suspend fun RevivalMultiComboFragment.handlePaymentLink(generatePaymentLinkRes: GeneratePaymentLinkRes) {
    processSuccessLinkRes(generatePaymentLinkRes)
}
