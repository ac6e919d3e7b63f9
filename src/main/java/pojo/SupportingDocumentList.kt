package pojo

import kotlinx.serialization.Serializable

/**
 * One page of an uploaded supporting document; every field defaults to null.
 */
@Serializable
data class SupportingDocumentList(
    var docContent: String? = null,
    var docFormat: String? = null,
    var docName: String? = null,
    var user_id: String? = null
)
