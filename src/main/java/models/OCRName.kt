/*
 * Serializable pair of a nullable OCR text value and its integer confidence.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Unlike OCRKeyValueDto, value defaults to null and conf is numeric.
 */
@Serializable
data class OCRName(
    var value: String? = null,
    var conf: Int? = 0
)
