package models

import kotlinx.serialization.Serializable

/**
 * Represents an OCR (Optical Character Recognition) key-value data transfer object, which typically holds text values
 * extracted from images or documents along with their confidence levels.
 *
 * @property value The extracted text value from OCR processing. Default is an empty string.
 * @property conf The confidence level associated with the extracted text, expressed as a String. Default is an empty string.
 *
 */
@Serializable
data class OCRKeyValueDto(
    var value: String? = "",
    var conf: String? = ""
)
