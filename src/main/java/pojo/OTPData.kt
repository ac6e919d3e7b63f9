/*
 * Serializable holder for mobile number, ISD code and email id, each nullable and defaulting to
 * null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class OTPData(
    var mobile_no: String? = null,
    var isd_code: String? = null,
    var emailid: String? = null,
)
