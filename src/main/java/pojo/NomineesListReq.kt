/*
 * Serializable request holding policy number, request source and user id, each nullable and
 * defaulting to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class NomineesListReq(
    var policy_no: String? = null,
    var request_source: String? = null,
    var user_id: String? = null
)
