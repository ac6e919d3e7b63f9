/*
 * Carries the nullable string fields of a PennyDropAccCheckReq for kotlinx.serialization to encode
 * or decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null and stays mutable, so an instance can be built empty and then
 * filled in.
 */
@Serializable
data class PennyDropAccCheckReq (
    var account_holder: String? = null,
    var account_no: String? = null,
    var cp_id: String? = null,
    var description: String? = null,
    var email_id: String? = null,
    var ifsc_code: String? = null,
    var mobile_no: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null
)
