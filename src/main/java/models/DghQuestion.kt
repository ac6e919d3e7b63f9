/*
 * Serializable question record; every field defaults to null, so decoding tolerates missing keys.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class DghQuestion(
    var possibleAnswer: List<String>? = null,
    var question: String? = null,
    var questionGroup: String? = null,
    var questionId: String? = null,
    var questionType: String? = null
)
