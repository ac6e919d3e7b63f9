/*
 * Serializable top-up premium response; status_code defaults to "200" when not supplied.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class TopUpPremiumSrRes(
    var status : String? = null,
    var status_code : String? = "200",
    var status_msg  : String? = ""
)
