/*
 * Wraps a list of DGHQuestions with an untyped completion flag, both defaulting to null.
 */
package bajaj.customer.screens.payYourPremium.models

import com.google.gson.annotations.SerializedName

data class DGHQuestionsListModel(
    @SerializedName("questionsList")
    var questionsList: List<DGHQuestions>? = null,
    @SerializedName("isCompleted")
    var isCompleted: Any? = null
)
