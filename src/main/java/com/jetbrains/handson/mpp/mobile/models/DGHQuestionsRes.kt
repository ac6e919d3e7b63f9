/*
 * Serializable response pairing a list of DghQuestionDetail entries with status fields, every one
 * of them nullable.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * If a decoded payload omits them, status_code becomes "200" and status_msg an empty string, while
 * the list and status stay null.
 */
@Serializable
data class DGHQuestionsRes(
    var dghQuestionDetails: List<DghQuestionDetail>? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = ""
)
