/*
 * Serializable data holder with four optional string fields.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any subset can be set.
 */
@Serializable
data class ValidateOnlineRenewalReq(
    var customer_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var user_id: String? = null
)
