/*
 * Serializable policy record holding number, role, status and a nullable selection flag defaulting
 * to false.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class ListOfEIAPolicies(
    var policy_no: String? = null,
    var role_type: String? = null,
    var policy_status: String? = null,
    var setSelected: Boolean? = false,
)
