/*
 * Models the reply to an Aadhaar OTP validation as serializable, mutable, nullable string fields.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when the payload omits any key, and status_code
 * then reads "200".
 */
@Serializable
data class ValidateAadhaarOTPRes (
    var aadhaar_dob        : String? = null,
    var aadhaar_gender     : String? = null,
    var aadhaar_number     : String? = null,
    var aadhaar_resident   : String? = null,
    var name_matched       : String? = null,
    var ref_number         : String? = null,
    var srn_no             : String? = null,
    var status             : String? = null,
    var status_code        : String? = "200",
    var status_msg         :   String?  = ""
)
