/*
 * Holds a form's identity and personal details as optional strings for kotlinx.serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoded input omit any key, and the property names are the serialized keys.
 */
@Serializable
data class FormData(
    var dyn_form_id: String? = null,
    var email_id: String? = null,
    var first_name: String? = null,
    var gender: String? = null,
    var last_name: String? = null,
    var policy_no: String? = null,
    var product_name: String? = null,
    var request_name: String? = null
)
