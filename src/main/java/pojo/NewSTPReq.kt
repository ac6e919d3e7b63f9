/*
 * Holds the data for a request with existing and new fund lists, a frequency object and amounts,
 * which kotlinx.serialization can encode and decode. Every property is nullable and defaults to
 * null, so any subset can be filled in.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the snake_case property names as keys. The nested
 * ExistingFundList, STPFundList and FrequencyObject types must also be serializable for this to
 * compile.
 */
@Serializable
data class NewSTPReq(
    var action_type: String? = null,
    var cp_id: String? = null,
    var currency: String? = null,
    var existing_fund_list: List<ExistingFundList>? = null,
    var fees_charges: String? = null,
    var frequency: FrequencyObject? = null,
    var fund_id: String? = null,
    var fund_name: String? = null,
    var fund_type: String? = null,
    var gst: String? = null,
    var new_fund_list: List<STPFundList>? = null,
    var otp: String? = null,
    var partner_id: String? = null,
    var policy_no: String? = null,
    var request_date: String? = null,
    var event_date: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var sr_no: String? = null,
    var switch_in_method: String? = null,
    var switch_out_method: String? = null,
    var total_amount: String? = null,
    var transfer_amount: String? = null
)
