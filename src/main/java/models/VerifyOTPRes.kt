/*
 * Holds an OTP verification response as nullable fields, which kotlinx.serialization maps to and
 * from JSON.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts JSON missing any field; for example, a missing
 * status_code reads as "200".
 */
@Serializable
data class VerifyOTPRes(
    var status: String? = null,
    var token: String? = null,
    var status_code: String? = "200",
    var status_msg:String ? = "",
    var profiles: List<VerifyProfiles>? = null,
    var otpLength: String? = null,
    var expiryTime: String? = null,
    var resendEnableTime: String? = null,
    var requestId: Int? = 0,
)
