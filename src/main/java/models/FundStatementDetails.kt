package models

import kotlinx.serialization.Serializable

/**
 * Holds the fund statement details.
 *
 * This data class represents details about a fund statement, including policy number,
 * insurance type, fund value, and manufacturer name. All properties are nullable.
 *
 * @property policy_number The policy number associated with the fund statement.
 * @property insurance_type The type of insurance associated with the fund.
 * @property fund_value The value of the fund, expressed as a string.
 * @property manufacturer_name The name of the manufacturer associated with the fund.
 */
@Serializable
data class FundStatementDetails(
    var policy_number: String? = null,
    var insurance_type: String? = null,
    var fund_value: String? = null,
    var manufacturer_name: String? = null,
)
