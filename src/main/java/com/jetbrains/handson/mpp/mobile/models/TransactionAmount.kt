/*
 * Serializable money value: amount defaults to zero, currency to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionAmount(
    var amount: Double? = 0.0,
    var currency: String? = null,
)
