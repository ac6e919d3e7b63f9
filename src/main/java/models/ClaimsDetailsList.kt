/*
 * Carries one claim record as nullable fields defaulting to null, so input missing any key still
 * deserializes.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys as written, including claiment_name.
 */
@Serializable
data class ClaimsDetailsList(
    var policy_no: String? = null,
    var notification_no: String? = null,
    var claim_id: String? = null,
    var claim_type: String? = null,
    var claiment_name: String? = null,
    var claim_status: String? = null,
    var notification_date: String? = null,
    var decision_date: String? = null,
    var claim_audit: List<ClaimAudit>? = null
)
