/*
 * Serializable OTP-send request whose nullable fields all default to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SendOTPReqNew(
    var referenceType: String? = null,
    var isd_code: String? = null,
    var login_method: String? = null,
    var data: OTPData? = null
)
