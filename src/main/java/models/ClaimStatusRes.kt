/*
 * Serializable claim status response whose code defaults to "200" and message to empty when
 * absent.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class ClaimStatusRes(
    var status: String ? = null,
    var status_code:  String? = "200",
    var status_msg:  String? = "",
    var claims_details_list: List<ClaimsDetailsList>? = null
)
