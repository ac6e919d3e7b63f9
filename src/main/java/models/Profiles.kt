/*
 * Seven nullable string fields in one serializable data class, each defaulting to empty, not null.
 */
package models

import kotlinx.serialization.Serializable

/**
 * The defaults let decoding accept input that omits any of these keys.
 */
@Serializable
data class Profiles(
    var user_name: String? = "",
    var user_id: String? = "",
    var customer_id: String? = "",
    var mobile_no: String? = "",
    var email: String? = "",
    var policyNo: String? = "",
    var party_id: String? = ""
)
