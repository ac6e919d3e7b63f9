/*
 * Kotlinx-serializable reply to an OTP send request, where every field is nullable and has a
 * default.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to their defaults, such as status_code "200".
 */
@Serializable
data class SendOTPResNew(
    var expiryTime: String? = null,
    var message: String? = null,
    var otpLength: String? = null,
    var requestId: Int? = 0,
    var resendEnableTime: String? = null,
    var status: String? = null,
    var verified_timestamp: String? = "",
    var status_code : String?= "200"  ,
    var status_msg : String? = ""
)
