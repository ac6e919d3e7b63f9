package pojo

import kotlinx.serialization.Serializable

/**
 * FATCA declaration request; the *_for_front_end fields hold the labels shown on the summary. Every field defaults to null.
 */
@Serializable
data class FATCADeclReq(
    var cp_id: String? = null,
    var user_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var fatca: String? = null,
    var us_citizen: String? = null,
    var proof_submitted: String? = null,
    var street: String? = null,
    var country_of_birth: String? = null,
    var country_of_birth_for_front_end: String? = null,
    var country_of_citizenship: String? = null,
    var country_of_citizenship_for_front_end: String? = null,
    var country_of_residence_for_tax_purpose: String? = null,
    var tax_assesee_in_resident_country: String? = null,
    var tax_assesee_in_resident_country_for_front_end: String? = null,
    var tin_no: String? = null,
    var house_number: String? = null,
    var building_or_floor: String? = null,
    var street_type_or_street_direction: String? = null,
    var street_name: String? = null,
    var landmark: String? = null,
    var locality_or_province: String? = null,
    var state: String? = null,
    var country: String? = null,
    var country_for_front_end: String? = null,
    var po_box_number: String? = null,
    var supportingDocumentList: List<SupportingDocumentList>? = null
)
