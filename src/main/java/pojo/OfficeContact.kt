/*
 * Serializable record of an office mobile number, its isd value and is_verified flag, all optional
 * strings.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class OfficeContact (
    var is_verified: String ?= null,
    var office_mobile_number_isd : String ?= null,
    var office_mobile_number : String ?= null
)
