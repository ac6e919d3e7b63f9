/*
 * Serializable response whose four string fields default to empty strings and whose result list
 * defaults to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRDocContent(
    var status: String? = "",
    var error: String? = "",
    var statusCode: String? = "",
    var status_msg: String? = "",
    var result: List<OCRResult>? = null
)
