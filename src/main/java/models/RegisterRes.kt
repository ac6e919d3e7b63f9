/*
 * Serializable holder for status fields, profiles, OTP timing strings and a request id.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys; status_code then reads "200".
 */
@Serializable
data class RegisterRes (

    var status_msg: String?="",
    var status: String? = null,
    var status_code: String? = "200",
    var profiles: List<RegisterProfiles>? = null,
    var otpLength: String? = null,
    var expiryTime: String? = null,
    var resendEnableTime: String? = null,
    var requestId: Int? = 0,

)
