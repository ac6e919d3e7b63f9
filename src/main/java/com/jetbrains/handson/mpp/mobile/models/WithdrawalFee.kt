package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Fee charged on a withdrawal; absent keys decode as null.
 */
@Serializable
data class WithdrawalFee(
    var amount: Double? = null,
    var currency: String? = null
)
