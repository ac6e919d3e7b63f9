/*
 * Serializable holder of three nullable strings, each defaulting to null so any may be omitted.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class PreValidationReq(
    var requestSource: String? = null,
    var moduleName: String? = null,
    var policyNo: String? = null
)
