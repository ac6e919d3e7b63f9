/*
 * Serializable holder for a reply listing policy details with its serial number and status fields.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error.
 */
@Serializable
data class AddPolicyResponseModel(
    var policy_details: List<LinkPolicyDetails>? = null,
    var sr_no: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
