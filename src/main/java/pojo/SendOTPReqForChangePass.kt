/*
 * Serializable data holder with seven nullable fields; all default to null except requestId, which
 * defaults to 0.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input that omits any of them.
 */
@Serializable
data class SendOTPReqForChangePass (
    var login_id: String? = null,
    var message: String? = null,
    var otp: String? = null,
    var password: String? = null,
    var referenceType: String? = null,
    var requestId: Int? = 0,
    var status: String? = null
)
