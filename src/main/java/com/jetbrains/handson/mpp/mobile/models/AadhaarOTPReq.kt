/*
 * Serializable request holding nullable uid and request_source, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarOTPReq(
    var uid: String? = null,
    var request_source: String? = null
)
