/*
 * A serializable record of ten nullable strings, each defaulting to null, so decoding accepts
 * input with any of these keys missing.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * The encoded keys are the exact snake_case property names, and amounts, percentages and units
 * stay as text.
 */
@Serializable
data class TransferFromList(
    var fund_id : String? = null,
    var fund_name : String? = null,
    var transfer_amount : String? = null,
    var transfer_percentage : String? = null,
    var type : String? = null,
    var sfin_code : String? = null,
    var nav : String? = null,
    var regular_premium_units : String? = null,
    var topup_premium_units : String? = null,
    var fund_value : String? = null
)
