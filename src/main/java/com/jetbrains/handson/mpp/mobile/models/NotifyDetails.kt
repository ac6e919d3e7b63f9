/*
 * Holds policy details as ten nullable strings, each defaulting to null, so kotlinx.serialization
 * can decode input that lacks any of these fields.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Amounts, dates and flags are all stored as text, not as numeric, date or boolean types.
 */
@Serializable
data class NotifyDetails(
    var auto_status: String?=null,
    var is_opus_policy: String?=null,
    var policy_no: String?=null,
    var policy_status: String?=null,
    var prefer_date: String?=null,
    var premium_amount: String?=null,
    var premium_due_date: String?=null,
    var frequency:String?=null,
    var assignee_flag:String?=null,
    var policy_suspense_amount:String?=null
)
