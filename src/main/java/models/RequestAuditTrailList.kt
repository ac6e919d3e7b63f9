/*
 * Serializable record of four nullable strings, each defaulting to null, so absent keys decode as
 * null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class RequestAuditTrailList(
    var createdBy: String? = null,
    var date: String? = null,
    var srNo: String? = null,
    var status: String? = null
)
