/*
 * Holds one renewal profile as nullable strings defaulting to null, so decoding tolerates any
 * missing key.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Serialized keys equal the property names, so policyNo stays camelCase among snake_case keys.
 */
@Serializable
data class RenewalProfiles(
    var customer_id: String? = null,

    var email: String? = null,

    var mobile_no: String? = null,

    var party_id: String? = null,

    var policyNo: String? = null,

    var user_id: String? = null,

    var user_name: String? = null
)
