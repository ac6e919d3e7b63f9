package models

import kotlinx.serialization.Serializable

/**
 * Request to link a policy to the signed-in customer; every field defaults to null.
 */
@Serializable
data class AddPolicyRequestModel(
    var cp_id: String? = null,
    var policy_no: String? = null,
    var dob: String? = null,
    var email: String? = null,
    var mobile1: String? = null,
    var first_name: String? = null,
    var middle_name: String? = null,
    var last_name: String? = null,
    var gender: String? = null,
    var pan_number: String? = null,
    var request_source: String? = null,
    var request_type: String? = null
)
