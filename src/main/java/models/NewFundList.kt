/*
 * Holds one fund's allocation percentages, identifiers and calculated amounts, all as nullable
 * strings, so kotlinx.serialization can encode and decode it.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Keys absent when decoding take these defaults: identity fields become null, while percentage and
 * amount fields become empty strings.
 */
@Serializable
data class NewFundList(

    var allocation_amount_percentage: String? = "",
    var regular_percentage: String? = "",
    var top_up_percentage: String? = "",
    var fund_id: String? = null,
    var fund_name: String? = null,
    var nav: String? = null,
    var sfin_code: String? = null,
    var calculated_amount: String? = "",
    var regular_calculated_amount: String? = "",
    var top_up_calculated_amount: String? = "",

)
