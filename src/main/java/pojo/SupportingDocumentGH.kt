package pojo

import kotlinx.serialization.Serializable

/**
 * One page of a revival document upload; every field defaults to null.
 */
@Serializable
data class SupportingDocumentGH(
    var docContent: String? = null,
    var docFormat: String? = null,
    var docName: String? = null,
    var user_id: String? = null
)
