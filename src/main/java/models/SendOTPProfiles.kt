/*
 * Holds a user's identifiers and contact details as nullable strings for serialization.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Keys missing from decoded input fall back to empty strings, but explicit nulls stay null.
 */
@Serializable
data class SendOTPProfiles(
    var user_id: String? = "",
    var user_name: String? = "",
    var customer_id: String? = "",
    var mobile_no: String? = "",
    var email: String? = "",
    var party_id: String? = ""
)
