package models

import kotlinx.serialization.Serializable

/**
 * One fund of a policy with its values and the amounts the switch, top-up and withdrawal screens
 * work out; every field defaults to null, so absent keys decode as null.
 */
@Serializable
data class FundDetails(
    var sfin_code: String? = null,
    var fund_id: String? = null,
    var fund_name: String? = null,
    var fund_value: String? = null,
    var unit_value: String? = null,
    var nav_det: String? = null,
    var percentage: String? = null,
    var premium_redirection: String? = null,
    var regular_premium_fund_value: String? = null,
    var regular_premium_eligible_fund_value: String? = null,
    var regular_premium_units: String? = null,
    var topup_premium_fund_value: String? = null,
    var topup_premium_eligible_fund_value: String? = null,
    var topup_premium_units: String? = null,
    var capital_fund_value: String? = null,
    var capital_unit: String? = null,
    var calculated_fund_value: String? = null,
    var calculated_amount: String? = null,
    var regular_calculated_amount: String? = null,
    var regular_percentage: String? = null,
    var top_up_calculated_amount: String? = null,
    var top_up_percentage: String? = null,
    var net_allocation: String? = null
)
