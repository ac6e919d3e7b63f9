/*
 * Serializable pair of type and details; absent fields default to empty string and null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRResult(
    var type: String? = "",
    var details: OCRDetailsDto? = null
)
