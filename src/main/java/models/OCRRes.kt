/*
 * Holds an OCR result's status and error strings with optional document content lists and an
 * optional passbook, for kotlinx serialization.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts JSON missing any key: strings become empty and
 * content fields null.
 */
@Serializable
data class OCRRes(
    var docTypeMatch: String = "",
    var docType: String = "",
    var status: String = "",
    var status_msg: String = "",
    var status_code: String = "",
    var error: String = "",
    var documentContent: List<OCRDocContent>? = null,
    var documentContentFaceDL: List<OCRDocContentDl>? = null,
    var passbook: Passbook? = null
)
