/*
 * Serializable amount, defaulting to 0.0, paired with a currency string that defaults to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class RequestedAmount (
    var amount: Double? = 0.0,
    var currency: String? = null
)
