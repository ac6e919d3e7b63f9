/*
 * Carries a fund's performance figures as optional strings.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys still decode.
 */
@Serializable
data class FundPerformance(
    var absolute_return: String?=null,
    var fund_value: String?=null,
    var partial_withdrawl: String?=null,
    var premium_paid: String?=null
)
