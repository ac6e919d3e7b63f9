/*
 * Serializable request model for submitting feedback: a rating, remarks and answered questions,
 * tagged with user, policy, device and module identifiers.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so callers can build it empty and fill fields
 * later.
 */
@Serializable
data class SubmitFeedbackQueReq(
    var cp_id: String? = null,
    var device: String? = null,
    var module: String? = null,
    var policyNo: String? = null,
    var questList: List<Questions>? = null,
    var rating: Int? = null,
    var remarks: String? = null,
    var userId: String? = null
)
