/*
 * Serializable request holding application number, policy number and a document list; every field
 * defaults to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class DocumentsUploadReq(
    var applicationNo: String? = null,
    var policyNo: String? = null,
    var docList: MutableList<DocList>? = null
)
