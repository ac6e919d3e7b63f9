/*
 * Serializable mobile-contact record; all three fields are nullable strings defaulting to null, so
 * any may be omitted.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryContact(
    var is_verified: String? =null,
    var primary_mobile_number_isd: String?  =null,
    var primary_mobile_number: String? =null
)
