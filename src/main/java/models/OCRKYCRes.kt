/*
 * Serializable OCR KYC response holding status fields and a result list; status_msg defaults to
 * empty and status_code to "200", while the other fields default to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRKYCRes (
    var status: String? = null,
    var statusCode: String? = null,
    var error: String? = null,
    var result: List<OCRResult>? = null,
    var status_msg : String? = "",
    var status_code : String? = "200"
)
