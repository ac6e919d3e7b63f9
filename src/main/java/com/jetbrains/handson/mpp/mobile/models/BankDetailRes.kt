/*
 * Models a bank-details response with status fields and an optional list of details.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to these defaults, so status_code becomes "200".
 */
@Serializable
data class BankDetailRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var bank_details_list: List<ActualBankDetails>? = null,
)
