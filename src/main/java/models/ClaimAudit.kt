/*
 * Serializable pair of an optional claim status and its status date.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class ClaimAudit(
    var claim_status: String? = null,
    var claim_status_date: String? = null,
)
