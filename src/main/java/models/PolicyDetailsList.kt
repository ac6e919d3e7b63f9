/*
 * Serializable record of fund, percentage, rate, NAV and amount values, each held as a nullable
 * string.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to their defaults: allocation_rate becomes "98" and the others become
 * null.
 */
@Serializable
data class PolicyDetailsList(
    var sfin_code: String? = null,
    var fund_id: String?= null,
    var fund_name: String?= null,
    var percentage: String?= null,
    var allocation_rate: String?= "98",
    var nav: String?= null,
    var amount: String?= null

)
