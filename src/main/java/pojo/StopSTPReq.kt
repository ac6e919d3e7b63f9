/*
 * Carries a StopSTPReq request as nullable string fields for kotlinx.serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so a payload that leaves out any key still decodes.
 */
@Serializable
data class StopSTPReq(
    var cp_id: String? = null,
    var partner_id: String? = null,
    var policy_no: String? = null,
    var query_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var isOpusFlag:String? = null
)
