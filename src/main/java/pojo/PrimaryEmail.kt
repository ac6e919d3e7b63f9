/*
 * Serializable email record; both fields are nullable strings defaulting to null, so either may be
 * omitted.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryEmail(
    var emailId_primary: String? =null,
    var is_verified: String? =null
)
