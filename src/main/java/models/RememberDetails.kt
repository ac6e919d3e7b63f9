/*
 * Serializable record of six optional, mutable text fields.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input that omits any key.
 */
@Serializable
data class RememberDetails(
    var bid_price: String? = null,
    var fund_name: String? = null,
    var fund_value: String? = null,
    var percentage: String? = null,
    var type: String? = null,
    var unit_balance: String? = null
)
