package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * One policy's auto-pay mandate: bank account and premium schedule; absent keys decode as null.
 * Callers pass the first 29 by position (mandate_type 20th, policy_no 24th, preferred_date 26th,
 * premium_due_date 28th, premium_frequency 29th).
 */
@Serializable
data class MandateRegList(
    var account_holder_name: String? = null,
    var account_no: String? = null,
    var bank_name: String? = null,
    var branch_name: String? = null,
    var ifsccode: String? = null,
    var micr_code: String? = null,
    var account_type: String? = null,
    var umrn: String? = null,
    var mandate_status: String? = null,
    var mandate_frequency: String? = null,
    var mandate_amount: String? = null,
    var mandate_start_date: String? = null,
    var mandate_end_date: String? = null,
    var expiry_date: String? = null,
    var group_id: String? = null,
    var registration_date: String? = null,
    var product_name: String? = null,
    var policy_status: String? = null,
    var payment_method: String? = null,
    var mandate_type: String? = null,
    var auto_status: String? = null,
    var frequency: String? = null,
    var premium_amount: String? = null,
    var policy_no: String? = null,
    var policy_number: String? = null,
    var preferred_date: String? = null,
    var next_due_date: String? = null,
    var premium_due_date: String? = null,
    var premium_frequency: String? = null,
    var set_selected: Boolean? = null
)
