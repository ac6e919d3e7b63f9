/*
 * Serializable holder for user and customer identifiers; missing fields default to empty strings.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class VerifyProfiles(
    var user_id: String? = "",
    var user_name: String? = "",
    var customer_id: String? = "",
)
