/*
 * Holds bank account and branch details for a partner and policy as a serializable record; every
 * field is nullable and defaults to null, so missing keys decode as null.
 */
package models

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each property name as its key, so renaming a property changes the
 * expected key.
 */
@Serializable
data class BankDetailsDashboard(
    var account_holder_name: String? = null,
    var account_no: String? = null,
    var account_status: String? = null,
    var account_type: String? = null,
    var bank_address: String? = null,
    var bank_city: String? = null,
    var bank_code: String? = null,
    var bank_district: String? = null,
    var bank_ifsc: String? = null,
    var bank_micr: String? = null,
    var bank_name: String? = null,
    var bank_state: String? = null,
    var branch_name: String? = null,
    var partner_id: String? = null,
    var policy_no: String? = null
)
