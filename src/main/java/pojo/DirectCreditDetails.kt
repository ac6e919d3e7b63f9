/*
 * Holds bank account details for direct credit as one serializable record; every field is nullable
 * and defaults to null, so partial payloads still decode.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Without SerialName annotations, serialized keys are the property names exactly as written,
 * snake_case and camelCase alike.
 */
@Serializable
data class DirectCreditDetails(
    var account_holder_name: String? = null,
    var bank_account_no: String? = null,
    var bank_account_type: String? = null,
    var bank_branch: String? = null,
    var bank_city: String? = null,
    var bank_name: String? = null,
    var ifsc_code: String? = null,
    var micr_code: String? = null,
    var addAccount : String? = null
)
