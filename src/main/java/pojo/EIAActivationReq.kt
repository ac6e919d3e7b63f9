/*
 * Serializable request body whose properties all default to null, so any subset may be set or
 * decoded.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Property names serve directly as the serialized keys.
 */
@Serializable
data class EIAActivationReq(
    var cp_id: String? = null,
    var eia_details: List<EIADetails>? = null,
    var ir_name: String? = null,
    var pan: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var type_of_request: String? = null
)
