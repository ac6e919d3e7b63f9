/*
 * Holds one fund's withdrawal figures as nullable strings that kotlinx.serialization can encode
 * and decode, so numeric values such as amount and nav stay text.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any of these keys.
 */
@Serializable
data class FundWithdrawal (
     var amount: String?=null,
     var fund_allocation_percentage: String?=null,
     var fund_id: String?=null,
     var fund_name: String?=null,
     var nav: String?=null,
     var percentage: String?=null,
     var regular_eligible_fund_value: String?=null,
     var regular_fund_value: String?=null,
     var top_up_eligile_fund_value: String?=null,
     var top_up_fund_value: String?=null
)
