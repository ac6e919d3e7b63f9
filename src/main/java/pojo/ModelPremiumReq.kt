/*
 * Serializable data class of three nullable strings, each null unless set, for a premium request.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class ModelPremiumReq(
    var paymentFrequency: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null
)
