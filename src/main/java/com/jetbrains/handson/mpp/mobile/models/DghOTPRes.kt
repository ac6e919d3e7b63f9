/*
 * Holds a response record for kotlinx.serialization; every field has a default, so absent keys
 * decode to null, or to "200" and empty strings.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class DghOTPRes(
    var p_error_cnt: String? = null,
    var p_error_code: String? = null,
    var p_message: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var expiryTime: String? = "",
    var resendEnableTime: String? = ""
)
