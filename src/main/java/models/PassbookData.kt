/*
 * Serializable record of bank account details; every property is nullable and defaults to null.
 */
package models

import kotlinx.serialization.Serializable

/**
 * With no SerialName annotations, serialized keys match these snake_case property names exactly.
 */
@Serializable
data class PassbookData(
    var account_number: String? = null,
    var account_type: String? = null,
    var bank_name: String? = null,
    var branch_code : String? = null,
    var customer_name : String? = null,
    var ifsc_code : String? = null
)
