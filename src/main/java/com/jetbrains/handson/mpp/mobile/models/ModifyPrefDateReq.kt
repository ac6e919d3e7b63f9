/*
 * Holds a flat set of optional string fields as a serializable data class, so it can be encoded to
 * or decoded from a keyed format such as JSON.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class ModifyPrefDateReq(
    var is_opus_policy: String? = null,
    var auto_close: String? = null,
    var current_month_flag: String? = null,
    var day: String? = null,
    var mandate_pref_date: String? = null,
    var mandate_type: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var source: String? = null,
    var sub_category: String? = null,
    var subject: String? = null,
    var user_id: String? = null,
    var premium_due_date: String? = null,
    var old_PreferredDt: String? = null,
)
