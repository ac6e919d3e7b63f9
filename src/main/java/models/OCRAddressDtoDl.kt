/*
 * Serializable pairing of an optional OCRAddressDto value with a conf string that defaults to
 * empty.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OCRAddressDtoDl(
    var value: OCRAddressDto? = null,
    var conf: String?=""
)
