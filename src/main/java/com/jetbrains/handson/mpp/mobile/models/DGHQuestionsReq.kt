/*
 * Serializable request holding a policy number, opusFlag and request source, each nullable and
 * null by default.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class DGHQuestionsReq(
    var policy_no: String? = null,
    var opusFlag: String? = null,
    var request_source: String? = null
)
