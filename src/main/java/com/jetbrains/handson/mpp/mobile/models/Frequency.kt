/*
 * Carries premium payment details as nullable strings for kotlinx.serialization, with both amount
 * fields defaulting to "0" when missing from the input.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class Frequency (
    var current_frequency: String? = "",
    var current_payment_method: String? = "",
    var modal_premium: String? = "0",
    var next_premium_due_date: String? = "",
    var premium_amount: String? = "0"
)
