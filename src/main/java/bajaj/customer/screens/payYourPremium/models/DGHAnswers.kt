/*
 * Carries one answer record that Gson maps to and from JSON, with each property bound to the key
 * in its SerializedName annotation. Every property is mutable and nullable and defaults to null,
 * except isRadioApplicable, which starts as false. So selectedRadioVal can tell an unset choice
 * from an explicit false.
 */
package bajaj.customer.screens.payYourPremium.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use all fifteen constructor properties, so two
 * answers are equal only when every field matches.
 */
data class DGHAnswers(

    @SerializedName("id")
    var id: String? = null,
    @SerializedName("queIdOrGroupId")
    var queIdOrGroupId: String? = null,
    @SerializedName("policyNum")
    var policyNum: String? = null,
    @SerializedName("insuredPerson")
    var insuredPerson: String? = null,
    @SerializedName("editableAnsVal")
    var editableAnsVal: String? = null,
    @SerializedName("selectedRadioVal")
    var selectedRadioVal: Boolean? = null,
    @SerializedName("isRadioApplicable")
    var isRadioApplicable: Boolean? = false,
    @SerializedName("actualQues")
    var actualQues: String? = null,
    @SerializedName("possibleAnswer")
    var possibleAnswer: List<String>? = null,
    @SerializedName("questionType")
    var questionType: String? = null,
    @SerializedName("subQuestionId")
    var subQuestionId: String? = null,
    @SerializedName("isOpusPolicy")
    var isOpusPolicy: String? = null,
    @SerializedName("newRequiredAns")
    var newRequiredAns: NewRequiredAns? = null,
    @SerializedName("qID")
    var qID: String? = null,
    @SerializedName("partyReferenceIdVal")
    var partyReferenceIdVal: String? = null
)
