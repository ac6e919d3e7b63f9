/*
 * Serializable request holding four optional identifiers, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the encoded field name.
 */
@Serializable
data class ProfileDetailsReq(
    var request_source: String? = null,
    var user_id: String? = null,
    var customer_id: String? = null,
    var policy_no: String? = null
)
