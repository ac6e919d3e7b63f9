/*
 * Serializable holder of three nullable strings; its snake_case property names are the serialized
 * keys.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class PremiumRedirectionReq(
    var cp_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null
)
