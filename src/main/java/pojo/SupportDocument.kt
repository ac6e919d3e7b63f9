/*
 * Serializable document record; each string field defaults to null, so decoded input may omit it.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SupportDocument(
    var docContent: String? = null,
    var docFormat: String? = null,
    var docName: String? = null,
    var user_id: String? = null
)
