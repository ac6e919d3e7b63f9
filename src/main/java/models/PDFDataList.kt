/*
 * Serializable pair of receipt and pdfdata strings, each null when not provided.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class PDFDataList (
    var receipt: String? = null,
    var pdfdata: String? = null
)
