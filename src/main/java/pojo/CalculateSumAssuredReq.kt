/*
 * Serializable holder of four nullable strings, each defaulting to null, so any may be omitted
 * when decoding.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class CalculateSumAssuredReq(
    var policy_no: String? = null,
    var premium_amount: String? = null,
    var request_source: String? = null,
    var user_id: String? = null
)
