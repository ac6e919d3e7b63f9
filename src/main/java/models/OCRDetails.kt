/*
 * Serializable record grouping a tag with per-field OCR results; every field is nullable and
 * defaults to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRDetails(
    var tag: String? = null,
    var name: OCRName? = null,
    var pan_no: OCRPan? = null,
    var father : OCRFather? = null,
    var date_of_issue: OCRIssueDate? = null,
    var date: OCRDate? = null
)
