/*
 * Holds the values of a top-up premium request as nullable strings and lists, and
 * kotlinx.serialization turns it to and from its serialized form.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any field missing; with default
 * Json settings, values equal to their defaults, such as isSRAvailable "N", are omitted when
 * encoding.
 */
@Serializable
data class TopUpPremiumSrReq(
    var cp_id: String? = null,
    var multiplier: String? = null,
    var is_opus_policy: String? = null,
    var policy_no: String? = null,
    var premium_amount: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var sum_assured: String? = null,
    var dynamic_questions_list: MutableList<String>? = null,
    var topup_details_list: MutableList<TopupDetailsList>? = null,
    var isSRAvailable : String? = "N",
    var srNo : String? = "",
    var receipt_Number : String? = ""
)
