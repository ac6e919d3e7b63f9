/*
 * Serializable request holding amount_validate, policy_no and request_source as nullable strings.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be absent from decoded input.
 */
@Serializable
data class ValidatePartialWithdrawalReq(
    var amount_validate: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null
)
