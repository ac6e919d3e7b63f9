/*
 * Serializable request holding OTP type and reference type strings plus a nested STPOtpData, each
 * null by default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SendOTPForSTPReq(
    var otpType: String? = null,
    var referenceType: String? = null,
    var data: STPOtpData? = null

)
