/*
 * Holds one policy fund's amounts and values as nullable strings that kotlinx.serialization maps
 * to and from snake_case keys.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when a key is absent; numeric values
 * such as nav stay text and are not parsed here.
 */
@Serializable

data class WFundList(var amount: String? = null,
                     var fund_allocation_percentage: String? = null,
                     var fund_id: String? = null,
                     var fund_name: String? = null,
                     var nav: String? = null,
                     var percentage: String? = null,
                     var policy_no: String? = null,
                     var regular_eligible_fund_value: String? = null,
                     var regular_fund_value: String? = null,
                     var top_up_eligile_fund_value: String? = null,
                     var top_up_fund_value: String? = null)
