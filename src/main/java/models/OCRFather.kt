/*
 * Serializable text value with an integer conf that defaults to zero.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRFather(
    var value: String? = null,
    var conf: Int? = 0
)
