/*
 * Carries one fund's price, identifiers, balances and percentages as nullable strings for kotlinx
 * serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Fields missing from input take these defaults: bid_price "N", amounts and percentages "0", and
 * identifiers and name null.
 */
@Serializable
class ExistingFundData (var bid_price:String?="N",
                        var fund_id:String?=null,
                        var fund_name:String?=null,
                        var sfin_id:String?=null,
                        var topup_balance:String?="0",
                        var unit_balance:String?="0",
                        var calculate_amount_frontend:String?="0",
						var regular_percentage:String?="0",
						var topup_precentage:String?="0")
