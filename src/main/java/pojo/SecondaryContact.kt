/*
 * Serializable secondary mobile number with its ISD and a verification flag, each a nullable
 * string.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryContact(
    var is_verified: String? = null,
    var secondary_mobile_number_isd: String? = null,
    var secondary_mobile_number: String? = null
)
