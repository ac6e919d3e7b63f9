/*
 * Serializable mutable holder of a status, a status code defaulting to "200", a message and nested
 * AutoMandatePoliciesRes details.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class AutoMandateRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var policy_details: AutoMandatePoliciesRes? = null
)
