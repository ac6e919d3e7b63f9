/*
 * Carries one loan record as nullable strings for kotlinx.serialization encoding and decoding.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Because every field defaults to null, decoded input may omit any of them.
 */
@Serializable
data class LoanDetails(
    var payee_name: String? = null,
    var policy_no: String? = null,
    var sanction_amount: String? = null,
    var sanction_date: String? = null,
    var status: String? = null
)
