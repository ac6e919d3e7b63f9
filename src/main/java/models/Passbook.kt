/*
 * Serializable holder pairing an extraction percentage, kept as a string, with a TextExtraction
 * value.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class Passbook(
    var extraction_percentage : String? = null,
    var text_extraction: TextExtraction? = null
)
