/*
 * Holds a telephone number as three nullable string parts.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when any part is absent.
 */
@Serializable
data class TelephoneNumberWithStpIsdCode(
    var telephone_number_isd: String? = null,
    var telephone_number_std: String? = null,
    var telephone_number: String? = null
)
