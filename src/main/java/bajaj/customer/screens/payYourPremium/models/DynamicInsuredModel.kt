/*
 * Gson-mapped record of one insured person and policy, with progress and selection flags and a
 * nested list of DynamicStepperModel entries; every JSON key equals its property name.
 */
package bajaj.customer.screens.payYourPremium.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor and keys missing from the
 * JSON keep null or false.
 */
data class DynamicInsuredModel(

    @SerializedName("allStepperData")
    var allStepperData: ArrayList<DynamicStepperModel>? = null,

    @SerializedName("itemsInStepper")
    var itemsInStepper: ArrayList<String>? = null,

    @SerializedName("isCompleted")
    var isCompleted: Boolean? = false,

    @SerializedName("isInProgress")
    var isInProgress: Boolean? = false,

    @SerializedName("insuredName")
    var insuredName: String? = null,

    @SerializedName("insuredFName")
    var insuredFName: String? = null,

    @SerializedName("policyNumber")
    var policyNumber: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("isOpusPol")
    var isOpusPol: String? = null,

    @SerializedName("partyReferenceId")
    var partyReferenceId: String? = null,

    @SerializedName("isSelected")
    var isSelected: Boolean? = false
)
