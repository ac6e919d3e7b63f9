/*
 * Serializable holder for an optional list of strings and an optional string, both defaulting to
 * null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class MandateGroupIdReq(

    var policy_list: List<String>? = null,
    var request_source: String? = null
)
