/*
 * Holds OTP response fields as nullable strings, encoded and decoded by kotlinx.serialization
 * under these snake_case names.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Absent keys keep their defaults, so status_code reads "200" unless the input sets it.
 */
@Serializable
data class AadhaarOTPRes(
    var expiry_time: String? = null,
    var otp_length: String? = null,
    var resend_enable_time: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = ""
)
