/*
 * Serializable holder of four nullable strings, each decoding to null when missing.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class PWSupportingDocument(
    var docContent: String? = null,
    var docFormat: String? = null,
    var docName: String? = null,
    var user_id: String? = null,
)
