package pojo

import kotlinx.serialization.Serializable

/**
 * One fund of a top-up premium request; every field defaults to null.
 */
@Serializable
data class TopupDetailsList(
    var sfin_code: String? = null,
    var fund_name: String? = null,
    var fund_id: String? = null,
    var fund_code: String? = null,
    var allocation_amount: String? = null,
    var allocation_percentage: String? = null,
    var fund_allocation_method: String? = null,
    var allocation_rate: String? = null
)
