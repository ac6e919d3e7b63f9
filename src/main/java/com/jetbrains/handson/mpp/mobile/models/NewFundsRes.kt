/*
 * Serializable fund record whose fields are all nullable strings defaulting to null, so absent
 * keys decode without failing.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class NewFundsRes(
    var apportionment_value: String? = null,
    var fund_id: String? = null,
    var fund_name: String? = null,
    var nav: String? = null,
    var sfin_code: String? = null
)
