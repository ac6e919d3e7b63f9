/*
 * Same shape as OCRResult, but details hold OCRDetailsDtoDl instead of OCRDetailsDto.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRResultDl(
    var type: String? = "",
    var details: OCRDetailsDtoDl? = null
)
