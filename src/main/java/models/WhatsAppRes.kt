/*
 * Holds a serializable reply record tying a mobile number and module to consent, transaction id,
 * timestamp and status.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding accepts missing keys; status_code falls back
 * to "200".
 */
@Serializable
open class WhatsAppRes(
    var transid: Int? = 0,
    var mobileNo: String? = null,
    var module: String? = null,
    var consent: Boolean? = false,
    var timeStamp: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = null,
)
