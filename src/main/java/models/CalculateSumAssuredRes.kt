/*
 * Serializable result carrying status, multiplier values, a sum assured string and a list of
 * policy details.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input that lacks any of these keys still decodes.
 */
@Serializable
data class CalculateSumAssuredRes(
        var status:String?=null,
        var status_code:String?="200",
        var status_msg:String?="",
        var multiplier:List<String>?=null,
        var sum_assured:String?=null,
        var policy_details_list:List<PolicyDetailsList>?=null
)
