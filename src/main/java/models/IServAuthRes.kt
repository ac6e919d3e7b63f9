/*
 * Serializable auth response whose fields are all nullable and mostly default to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class IServAuthRes(
    var status_code: String? = "200",
    var status: String? = "",
    var status_msg: String? = null,
    var token: String? = null,
    var premiumAmount: String? = null,
)
