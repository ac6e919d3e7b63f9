/*
 * Holds a document's name, format and content for kotlinx serialization; each field defaults to an
 * empty string rather than null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class DocumentDetails(

    var documentName: String? = "",
    var documentFormat: String? = "",
    var documentContent: String? = "",

    )
