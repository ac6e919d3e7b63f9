/*
 * Carries a forgot-password reply as nullable strings that kotlinx.serialization can encode and
 * decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Fields missing on decode keep their defaults: null, except status_code "200" and an empty
 * status_msg.
 */
@Serializable
data class ForgotPasswordRes(
    var expiry_time: String? = null,
    var otp_length: String? = null,
    var resend_enable_time: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = ""
)
