/*
 * Serializable response holding status fields, with the code defaulting to "200", plus an optional
 * url.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class AutoPaymentLinkRes(
    var status : String? = null,
    var status_code : String? = "200",
    var status_msg : String? = "",
    var url:String? = null
)
