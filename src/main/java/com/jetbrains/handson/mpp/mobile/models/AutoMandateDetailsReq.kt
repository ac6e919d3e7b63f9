/*
 * Carries five nullable string fields of a request, serializable through kotlinx.serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode, and property names serve as the
 * serialized keys.
 */
@Serializable
data class AutoMandateDetailsReq(
    var application_no: String? = null,
    var paymode: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var user_id: String? = null
)
