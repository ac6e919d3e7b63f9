/*
 * A serializable record of nullable strings pairing old and new frequency, premium and
 * payment-mode values with user, policy, dates, request details and mandate status.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each field as optional when
 * decoding. Dates and premiums stay plain strings, with no parsing or validation here.
 */
@Serializable
data class PaymentFreqChangeReq (
    var user_id: String? = null,
    var policy_no: String?= null,
    var frequency: String? = null,
    var event_date:String? = null,
    var request_date:String? = null,
    var request_source: String? = null,
    var booking_frequency: String? = null,
    var next_premium_due_date: String? =null,
    var new_modal_premium: String? = null,
    var request_submitted_by:String? =null,
    var new_mode_of_premium_payment: String? =null,
    var new_annuity_frequency:String? =null,
    var old_mod_prem:String? = null,
    var old_pay_mtd:String? =null,
    var old_frequency: String? = null,
    var mandate_status: String? = null

)
