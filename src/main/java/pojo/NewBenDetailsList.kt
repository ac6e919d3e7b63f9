package pojo

import kotlinx.serialization.Serializable

/**
 * One nominee of a policy, as listed and as sent in a nomination change; every field defaults to null.
 */
@Serializable
data class NewBenDetailsList(
    var cp_id: String? = null,
    var party_type: String? = null,
    var type: String? = null,
    var action: String? = null,
    var newNominee: String? = null,
    var nomineeMinor: String? = null,
    var nominee_name: String? = null,
    var nom_salutation: String? = null,
    var nom_first_name: String? = null,
    var nom_middle_name: String? = null,
    var nom_last_name: String? = null,
    var nom_suffix: String? = null,
    var nom_gender: String? = null,
    var nominee_dob: String? = null,
    var nominee_birth_place: String? = null,
    var nom_nationality: String? = null,
    var nom_citizenship: String? = null,
    var nom_country_of_residence: String? = null,
    var nom_mobile_no: String? = null,
    var nom_email_id: String? = null,
    var nom_id_proof_document_type: String? = null,
    var nom_id_proof_document_number: String? = null,
    var nom_benefit_percentage: String? = null,
    var nom_effective_date: String? = null,
    var nom_marketing_flag: String? = null,
    var nominee_share: String? = null,
    var perc_share_2: String? = null,
    var relation: String? = null,
    var relationship_with_policy_holder: String? = null,
    var relationship_with_nominee: String? = null,
    var nominee_type: String? = null,
    var new_nominee_cp_id: String? = null,
    var preferences: String? = null,
    var name_of_appointee: String? = null,
    var appointee_dob: String? = null,
    var appointee_details_list: List<AppointeeDetailsList>? = null
)
