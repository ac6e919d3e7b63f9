/*
 * Holds one existing fund's details as nullable strings for kotlinx serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, but a missing new_allocation decodes to an empty string.
 */
@Serializable
data class ExistingFundsRes(
    var apportionment_value: String? = null,
    var fund_id: String? = null,
    var fund_name: String? = null,
    var product_code: String? = null,
    var sfin_code: String? = null,
    var nav: String? = null,
    var new_allocation: String? = ""
)
