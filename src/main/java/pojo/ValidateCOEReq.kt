/*
 * Serializable request pairing a cp_id with a list of policy_no values.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * cp_id defaults to an empty string and policy_no to null.
 */
@Serializable
data class ValidateCOEReq(
    var cp_id: String? = "",
    var policy_no: List<String>? = null
)
