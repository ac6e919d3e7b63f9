/*
 * Serializable request with application number, policy number and a document list, all null by
 * default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocReq(
    var applicationNo: String?=null,
    var docList: List<DocList>?=null,
    var policyNo: String?=null
)
