/*
 * Serializable response holding optional error fields, status code and message, and a list of
 * MatchingPolicyDetails; every property defaults to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Since every property has a default, kotlinx.serialization treats each key as optional, so a key
 * missing from the input leaves that property null.
 */
@Serializable
data class MatchingCPIDPoliciesRes(
    var errorCode: String? = null,
    var errorMsg: String? = null,
    var errorSubCode: String? = null,
    var errorType: String? = null,
    var policy_details: List<MatchingPolicyDetails>? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
