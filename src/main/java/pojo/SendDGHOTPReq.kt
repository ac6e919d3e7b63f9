/*
 * Serializable request whose fields are all nullable and mutable; the registration flag defaults
 * to DGH_OTP unless a caller overwrites it.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SendDGHOTPReq (

    var p_application : String? = null,
    var p_login_id : String? = null,
    var p_mobile_no : String? = null,
    var p_reg_flag : String? = "DGH_OTP"
)
