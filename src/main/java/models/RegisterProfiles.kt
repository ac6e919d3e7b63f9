/*
 * Holds a user's registration profile fields, each nullable and null until set.
 */
package models

import kotlinx.serialization.Serializable

/**
 * With default Json settings, properties still null are omitted when encoding.
 */
@Serializable
data class RegisterProfiles(
    var user_id: String? = null,
    var user_name: String? = null,
    var customer_id: String? = null,
    var mobile_no: String? = null,
    var email: String? = null,
    var policyNo: String? = null
)
