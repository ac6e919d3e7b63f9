/*
 * Kotlinx-serializable mutable data holder for a payment-link request, with defaults so every
 * field is optional.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Keys missing from input decode to the defaults, so amount becomes "0" and nullable fields stay
 * null.
 */
@Serializable
data class GeneratePaymentLinkReq(
    var amount: String = "0",
    var paymentType: String = "",

    var policyNo: List<String>? = null,
    var mode: String = "",
    var requestSource: String? = null,
    var topUpTransId: String? = null
)
