/*
 * A mutable, serializable record of one bank account's holder, number, type, branch and routing
 * codes.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode; bank_city defaults to an empty string, not null.
 */
@Serializable
data class BankDetails(
    var account_holder_name: String? = null,
    var account_number: String? = null,
    var account_type: String? = null,
    var bank_name: String? = null,
    var branch_name: String? = null,
    var dc_status: String? = null,
    var ifsc_code: String? = null,
    var micr_code: String? = null,
    var relationship: String? = null,
    var bank_city: String? = ""
)
