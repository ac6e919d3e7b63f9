/*
 * Request body of four nullable strings, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys; renaming one changes the wire format.
 */
@Serializable
data class RegisterMandateReq(
    var flag: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var user_id: String? = null
)
