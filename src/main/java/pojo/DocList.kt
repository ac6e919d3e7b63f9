/*
 * Holds one document's content, format and name for kotlinx serialization; each field defaults to
 * null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class DocList(var docContent: String?=null,
                   var docFormat: String?=null,
                   var docName: String?=null)
