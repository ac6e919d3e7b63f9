/*
 * Holds a serializable reply whose fields are all nullable strings, a profile list and a numeric
 * request id.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing keys, leaving requestId at 0 and the
 * others null.
 */
@Serializable
data class SendOTPRes(
    var message: String? = null,
    var status: String? = null,
    var profiles: List<SendOTPProfiles>? = null,
    var otpLength: String? = null,
    var expiryTime: String? = null,
    var resendEnableTime: String? = null,
    var requestId: Int? = 0
)
