/*
 * Serializable request payload with a policy number, source and identifiers; branch and source
 * have preset defaults.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * When decoded, any field missing from the input takes the default shown.
 */
@Serializable
data class PASAReq(
    var branch_code: String? = "POO",
    var policy_no: String? = null,
    var request_source: String? = "INSTAB",
    var cp_id: String? = null,
    var partner_id: String? = ""
)
