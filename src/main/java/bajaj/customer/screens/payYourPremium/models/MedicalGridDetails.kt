/*
 * Gson-mapped pairing of policy details with medical grid documents, each held as a nullable list.
 */
package bajaj.customer.screens.payYourPremium.models

import bajaj.customer.screens.model.SummaryListParams

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import models.PolicyDetails

/**
 * An absent key leaves a list null, not empty.
 */
data class MedicalGridDetails(

    @SerializedName("policyDetails")
    var policyDetails: ArrayList<PolicyDetails>? = null,

    @SerializedName("medicalGridDocs")
    var medicalGridDocs: ArrayList<SummaryListParams>? = null
)
