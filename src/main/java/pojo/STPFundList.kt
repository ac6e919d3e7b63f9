package pojo

import kotlinx.serialization.Serializable

/**
 * One fund of a systematic transfer plan with its transfer amounts; every field defaults to null.
 */
@Serializable
data class STPFundList(
    var fund_id: String? = null,
    var fund_name: String? = null,
    var sfin_code: String? = null,
    var nav: String? = null,
    var fund_percentage: String? = null,
    var allocation_amount_percentage: String? = null,
    var switchin_amount: String? = null,
    var switchin_amount_1: String? = null,
    var switchin_amount_2: String? = null,
    var top_fund_percentage: String? = null,
    var top_fund_percentage_1: String? = null
)
