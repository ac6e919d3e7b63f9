/*
 * Carries one fund entry of a transfer list, with every amount, percentage, unit count and code
 * kept as optional text.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, kotlinx.serialization treats each key as optional when
 * decoding.
 */
@Serializable
data class TransferToList (
    var fund_id : String? = null,
    var fund_name : String? = null,
    var fund_value : String? = null,
    var transfer_amount : String? = null,
    var transfer_percentage : String? = null,
    var type : String? = null,
    var sfin_code : String? = null,
    var nav : String? = null,
    var regular_premium_units : String? = null,
    var topup_premium_units : String? = null
)
