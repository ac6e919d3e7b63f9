package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Customer details sent to find policies held under another customer id; every field defaults to null.
 */
@Serializable
data class MatchingCPIDPoliciesReq(
    var request_source: String? = null,
    var mobile1: String? = null,
    var email: String? = null,
    var dob: String? = null,
    var first_name: String? = null,
    var middle_name: String? = null,
    var last_name: String? = null,
    var gender: String? = null,
    var pan_number: String? = null
)
