/*
 * Holds a non-person nominee's details as nullable, mutable strings that kotlinx.serialization can
 * encode and decode.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input where any of these keys is absent.
 */
@Serializable
data class NonPersonNomineeDetails(
    var action: String? = null,
    var benefit_percentage: String? = null,
    var share_percentage: String? = null,
    var company_name: String? = null,
    var contact_name: String? = null,
    var date_of_incorporation: String? = null,
    var gstin_number: String? = null,
    var is_there_company_contact: String? = null,
    var pan_number: String? = null,
    var party_type: String? = null,
    var type_of_company: String? = null,
    var nom_effective_date: String? = null
)
