/*
 * Holds one question's answer and contact details as mutable nullable fields, which Gson reads and
 * writes under the JSON key named in each @SerializedName.
 */
package bajaj.customer.screens.home.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use.
 * Absent keys then leave qID and rating at 0, isRadioApplicable false, and the rest null.
 */
data class SmileyAnswers(
    @SerializedName("selectedSmiley")
    var selectedSmiley: String? = null,
    @SerializedName("editableAnsVal")
    var editableAnsVal: String? = null,
    @SerializedName("userAnswer")
    var userAnswer: String? = null,
    @SerializedName("selectedRadioVal")
    var selectedRadioVal: Boolean? = null,
    @SerializedName("isRadioApplicable")
    var isRadioApplicable: Boolean? = false,
    @SerializedName("actualQues")
    var actualQues: String? = null,
    @SerializedName("questionType")
    var questionType: String? = null,
    @SerializedName("qID")
    var qID: Int? = 0,
    @SerializedName("rating")
    var rating:Int? = 0,
    @SerializedName("question_id")
    var question_id: String?=null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("city")
    var name: String? = null,
    @SerializedName("emailTwo")
    var emailTwo: String? = null,
    @SerializedName("mobileTwo")
    var mobileTwo: String? = null,
    @SerializedName("nameTwo")
    var nameTwo: String? = null
)
