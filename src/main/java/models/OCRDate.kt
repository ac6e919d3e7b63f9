/*
 * Serializable date text with its confidence; value starts null, confidence starts at zero.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRDate(
    var value: String? = null,
    var conf: Int? = 0
)
