package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Premium or revival amount due on one policy; every field defaults to null.
 */
@Serializable
data class PaymentDetails(
    var policy_no: String? = null,
    var policy_status: String? = null,
    var product_name: String? = null,
    var frequency: String? = null,
    var from_due_date: String? = null,
    var up__to_due_date: String? = null,
    var prefer_date: String? = null,
    var representment_date: String? = null,
    var premium_outstanding: String? = null,
    var late_fees: String? = null,
    var gst_st: String? = null,
    var total_amount: String? = null,
    var final_amount: String? = null,
    var premium_flag: String? = null,
    var is_revivable: String? = null,
    var auto_payment_allowed: String? = null,
    var solution_id: String? = null,
    var alternate_mobile_number: String? = null,
    var customer_id: String? = null,
    var premium_term: String? = null,
    var policy_installment: String? = null,
    var policy_suspense_amount: String? = null,
    var interest_outstanding: String? = null,
    var cheque_dishonoured: String? = null
)
