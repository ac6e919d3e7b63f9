/*
 * Serializable amount and currency pair; amount defaults to 0.0, currency to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementAmount (
        var amount: Double? = 0.0,
        var currency: String? = null
)
