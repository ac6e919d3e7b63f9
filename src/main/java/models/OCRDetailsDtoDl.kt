/*
 * Serializable wrapper that maps the JSON key "address" to an optional address object, null by
 * default.
 */
package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OCRDetailsDtoDl(
@SerialName("address")
            var address: OCRAddressDtoDl?=null
)
