/*
 * Holds an appointee's personal, contact, identity-document and relationship details as nullable
 * strings for kotlinx serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds even when any field is absent, and the
 * serialized keys are the property names exactly as written, including mixed forms such as
 * app_RelToNom.
 */
@Serializable
data class AppointeeDetailsList(
    var app_RelToNom: String? = null,
    var app_dob: String? = null,
    var app_email_id: String? = null,
    var app_first_name: String? = null,
    var app_gender: String? = null,
    var app_id_proof_document_number: String? = null,
    var app_id_proof_document_type: String? = null,
    var app_last_name: String? = null,
    var app_middle_name: String? = null,
    var app_phone_number: String? = null,
    var app_relationship_to_insured: String? = null,
    var app_salutation: String? = null,
    var app_suffix: String? = null,
    var name_of_appointee: String? = null,
    var relationship_with_nominee: String? = null,
    var appointee_dob: String? = null
)
