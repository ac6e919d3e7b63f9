/*
 * Carries an insurance profile's totals, insured persons and policy holder as one serializable
 * record.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields absent from the input may be omitted when decoding.
 */
@Serializable
data class RetrieveInsuranceProfileDetails(
    var total_right_insure_amount:String? = null,
    var total_deviation_amount:String? = null,
    var insured_person_details:List<InsuredPersonDetails>? = null,
    var policy_holder_details:PolicyHolderDetails? = null
   )
