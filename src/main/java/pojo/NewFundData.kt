/*
 * Holds one fund's allocation, switch and top-up figures as nullable strings; amounts default to
 * "0", identifiers to null.
 */
package pojo

/**
 * Keys missing from decoded input take these constructor defaults.
 */
@kotlinx.serialization.Serializable
class NewFundData(
    var apportionment_percentage: String? = "0",
    var fund_id: String? = null,
    var fund_name: String? = null,
   var  switch_in_amount: String?="0",
    var topup_amount: String?="0",
    var topup_apportionment_percentage: String?="0",
    var  calculate_amount_frontend: String?="0"

)
