/*
 * A mutable, nullable data holder for a question, its possible answers, the user's answer and
 * completion flags, serializable with kotlinx.serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a field missing from decoded input takes its default:
 * questionType becomes "text", and isCompleted and isAnswered become false.
 */
@Serializable
data class DghQuestionDetail(
    var id: String? = null,
    var possibleAnswer: List<String>?=null,
    var question: String? = null,
    var questionGroup: String? = null,
    var questionType: String? = "text" ,
    var isCompleted: Boolean? = false,
    var isAnswered: Boolean? = false,
    var usersAnswer: String? = null,
    var gender: String? = null,
    var sub_question_id: String? = null,
    var multiAnswers: MultiAnswers? = null,
    var qId: String? = null
)
