/*
 * Holds one question record parsed by Gson, with each property bound to the JSON key named in its
 * @SerializedName. Every parameter has a default, so Kotlin gives the class a no-argument
 * constructor. Gson then leaves qId at 0, isRadioApplicable at false and the rest null for keys
 * the JSON omits.
 */
package bajaj.customer.screens.home.model

import com.google.gson.annotations.SerializedName

data class SmileyQuestions(
    @SerializedName("qId")
    var qId: Int? = 0,
    @SerializedName("question_id")
    var question_id: String? = null,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("usersAnswer")
    var usersAnswer: String? = null,
    @SerializedName("editableAnsVal")
    var editableAnsVal: String? = null,
    @SerializedName("selectedRadioVal")
    var selectedRadioVal: Boolean? = null,
    @SerializedName("isRadioApplicable")
    var isRadioApplicable: Boolean? = false,
    @SerializedName("actualQues")
    var actualQues: String? = null,
    @SerializedName("questionType")
    var questionType: String? = null,
    @SerializedName("logicalQuestionType")
    var logicalQuestionType: String? = null,
    @SerializedName("subQuestionId")
    var subQuestionId: String? = null,
    @SerializedName("rating")
    var rating: String? = null
)
