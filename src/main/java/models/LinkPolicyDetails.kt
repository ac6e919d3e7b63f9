/*
 * Holds one linked policy's details as nullable strings that all default to null, so
 * kotlinx.serialization can decode records that omit any of these keys.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Serialized key names are the snake_case property names as written, so incoming keys must match
 * them exactly; every value stays text and is not parsed here.
 */
@Serializable
data class LinkPolicyDetails(
    var cp_id: String? = null,
    var frequency: String? = null,
    var inception_date: String? = null,
    var no_of_days: String? = null,
    var notify_date: String? = null,
    var notify_msg: String? = null,
    var policy_no: String? = null,
    var premium_amount: String? = null,
    var product_id: String? = null,
    var product_name: String? = null,
    var status: String? = null,
    var sum_assured: String? = null,
)
