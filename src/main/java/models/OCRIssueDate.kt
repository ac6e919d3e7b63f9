/*
 * Serializable OCR issue date: a nullable value string plus conf, which defaults to 0 rather than
 * null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRIssueDate (
    var value: String? = null,
    var conf: Int? = 0
)
