/*
 * Serializable response model carrying a status, eligible fund value, current fund details and new
 * funds.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Absent fields keep their defaults on decode, so a missing status_code reads "200".
 */
@Serializable
data class FundDetailRes(
	var status:String?=null,
	var status_code:String?="200",
	var status_msg:String?="",
	var total_eligible_fund_value:String?=null,
	var fund_details:List<FundDetails>?=null,
	var new_funds_list:List<NewFundList> ?=null
)
