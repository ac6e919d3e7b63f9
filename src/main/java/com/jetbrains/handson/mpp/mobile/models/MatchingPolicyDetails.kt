/*
 * Holds one policy record as ten nullable, mutable strings defaulting to null, so
 * kotlinx.serialization can decode input that omits any of them.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class MatchingPolicyDetails(
    var cp_id: String? = null,
    var frequency: String? = null,
    var inception_date: String? = null,
    var policy_no: String? = null,
    var premium_amount: String? = null,
    var product_id: String? = null,
    var product_name: String? = null,
    var status: String? = null,
    var sum_assured:String? = null,
    var notify_msg:String? = null
)
