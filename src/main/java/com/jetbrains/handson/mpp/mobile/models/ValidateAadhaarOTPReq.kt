/*
 * Holds twelve nullable, mutable string fields that kotlinx.serialization can encode and decode as
 * one object; each defaults to null, so any subset may be set.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys as written, so renaming one changes the encoded
 * format.
 */
@Serializable
data class ValidateAadhaarOTPReq(
    var cp_id:String? = null,
    var first_name:String? = null,
    var issue_no:String? = null,
    var last_name:String? = null,
    var middle_name:String? = null,
    var otp:String? = null,
    var policy_no:String? = null,
    var request_source:String? = null,
    var request_submitted_by:String? = null,
    var role:String? = null,
    var uid:String? = null,
    var user_id:String? = null
)
