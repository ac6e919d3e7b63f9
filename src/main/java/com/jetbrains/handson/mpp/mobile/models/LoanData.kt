/*
 * Holds one record of loan and policy details as nullable strings, in a form kotlinx.serialization
 * can encode and decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing; with no
 * serial names set, keys must match the snake_case property names exactly.
 */
@Serializable
data class LoanData(
    var assignee_name: String? = null,
    var assignment_status: String? = null,
    var eligible_loan_amount: String? = null,
    var loan_percent: String? = null,
    var name: String? = null,
    var outstanding_loan_interest_a: String? = null,
    var outstanding_loan_interest_b: String? = null,
    var policy_holder_name: String? = null,
    var policy_no: String? = null,
    var premium_amount: String? = null,
    var product_name: String? = null,
    var sum_assured: String? = null,
    var surrender_value: String? = null,
    var total_outstanding_loan_amount_a_and_b: String? = null,
)
