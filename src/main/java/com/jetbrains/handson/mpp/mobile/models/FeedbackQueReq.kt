/*
 * Serializable request payload with optional module and preloginflag, both null by default.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackQueReq (
    var module : String? =null,
    var preloginflag: String? = null
)
