/*
 * Holds the fields of a fund switch request as a kotlinx.serialization class, with every property
 * nullable and defaulting to null so that callers can set any subset. Amounts, fees and flags are
 * kept as strings, and the two lists carry nested ExistingFundData and NewFundData entries.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Because every constructor parameter has a default, decoding accepts input missing any key.
 * ExistingFundData and NewFundData must also be serializable for this class to compile.
 */
@Serializable
class FundSwitchReq(  var cp_id: String? = null,
                       var fund_id: String? = null,
                       var fund_name: String? = null,
                      var request_source: String? = null,
                      var policy_no: String? = null,
                      var fund_type: String? = null,
                      var switch_out_method: String? = null,
                      var switch_in_method: String? = null,
                      var gross_switch_out_amount: String? = null,
                      var gross_switch_in_amount: String? = null,
                       var fees_or_charges: String? = null,
                       var gst: String? = null,
                       var total_amount: String? = null,
                      var is_opus_policy: String? = null,
                      var user_id: String? = null,
                      var request_submitted_by: String? = null,
                      var existing_fund_list: List<ExistingFundData>? = null,
                      var new_fund_list : List<NewFundData>? = null
) {
}
