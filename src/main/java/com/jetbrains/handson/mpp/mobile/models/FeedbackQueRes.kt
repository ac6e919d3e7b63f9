/*
 * Serializable response holding an optional Feedback list and status fields, where status_code
 * defaults to "200" unless set.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackQueRes (
    var feedbackList: List<Feedback>? =null,
    var status: String? =null,
    var status_msg: String? =null,
    var status_code: String? = "200",
)
