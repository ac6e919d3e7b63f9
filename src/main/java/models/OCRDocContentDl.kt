/*
 * Serializable OCR response whose status strings default to empty and whose result list defaults
 * to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRDocContentDl(
    var status: String? = "",
    var error: String? = "",
    var statusCode: String? = "",
    var status_msg: String? = "",
    var result: List<OCRResultDl>? = null
)
