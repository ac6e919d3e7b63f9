/*
 * Serializable response with frequency strings and CollectionDetails lists; a missing status_code
 * defaults to "200" and missing status texts to empty strings.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class NewFrequencyRes (
    var frequency: List<String>?=null,
    var collectionDetails: List<CollectionDetails>?=null,
    var status: String? = "",
    var status_code: String? = "200",
    var status_msg: String? = ""
)
