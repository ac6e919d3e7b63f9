/*
 * Serializable response holding status fields, with the code defaulting to "200", plus an optional
 * audit trail list.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class ServiceRequestHistoryRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var auditTrail: List<RequestAuditTrailList>? = null
)
