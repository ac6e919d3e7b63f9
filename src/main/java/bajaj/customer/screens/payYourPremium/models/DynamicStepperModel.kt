/*
 * Gson-mapped state of one stepper entry: its item labels, completed and in-progress flags, and
 * the insured person's policy and party identifiers.
 */
package bajaj.customer.screens.payYourPremium.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The Opus flag is read from the key isOpusPolicy, not the isOpusPol key that DynamicInsuredModel
 * uses.
 */
data class DynamicStepperModel(
    @SerializedName("itemsInStepper")
    var itemsInStepper: ArrayList<String>? = null,

    @SerializedName("isCompleted")
    var isCompleted: Boolean? = false,

    @SerializedName("isInProgress")
    var isInProgress: Boolean? = false,

    @SerializedName("insuredPerson")
    var insuredPerson: String? = null,

    @SerializedName("policyNumber")
    var policyNumber: String? = null,

    @SerializedName("isOpusPolicy")
    var isOpusPolicy: String? = null,

    @SerializedName("partyReferenceId")
    var partyReferenceId: String? = null
)
