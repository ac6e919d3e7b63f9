package pojo

import kotlinx.serialization.Serializable

/**
 * Asks for the auto-payment registration link of one policy.
 */
@Serializable
data class AutoPaymentLinkReq(
    var policy_no: String? = null,
    var request_source: String? = null
)
