/*
 * Carries the fields of a forgot-password request as a data class that kotlinx.serialization can
 * encode and decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Each property is nullable and defaults to null, so an instance can be built with no arguments.
 */
@Serializable
data class ForgotPasswordReq (
    var login_id: String ? = null,
    var referenceType: String ? = null,
    var isd_code: String ? = null,
    var login_method: String ? = null,
    var sid: String ? = null,
    var ans: String ? = null
)
