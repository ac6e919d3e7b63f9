/*
 * Serializable response holding optional passbook data plus message and status, all nullable.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class TextExtraction(
    var data: PassbookData? = null,
    var message: String? = null,
    var status: String? = null
)
