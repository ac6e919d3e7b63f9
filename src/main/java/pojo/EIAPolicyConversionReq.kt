/*
 * Holds one policy conversion request as nullable, mutable fields that all default to null,
 * including a nested list of EIADetails.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Serialized property names are these snake_case names; null defaults are left out unless the Json
 * configuration encodes defaults.
 */
@Serializable
data class EIAPolicyConversionReq(

    var cp_id: String? = null,
    var eia_details: List<EIADetails>? = null,
    var ir_name: String? = null,
    var eia_account_no: String? = null,
    var pan: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var type_of_request: String? = null,
)
