/*
 * Holds one existing fund's details as nullable text fields, which kotlinx.serialization turns to
 * and from a serialized form.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names as written, and any absent key decodes to its null
 * default.
 */
@Serializable
data class ExistingFundList(

	var amount_percentage_flag: String? = null,

	var exist_main_fund_percentage: String? = null,

	var exist_topup_fund_percentage: String? = null,
	var exist_topup_fund_value: String? = null,
	var fund_name: String? = null,

	var sfin_code: String? = null,

	var fund_id: String? = null,

	var switch_out_amount_main_fund: String? = null,

	var total_amount_flag: String? = null
)
