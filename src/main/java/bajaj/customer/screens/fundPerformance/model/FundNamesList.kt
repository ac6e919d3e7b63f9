/*
 * Mutable fund entry whose fields are all nullable; selection defaults to true and the others to
 * null.
 */
package bajaj.customer.screens.fundPerformance.model

data class FundNamesList(
    var fund_name: String? = null,
    var is_selected: Boolean? = true,
    var colorCodeSelected: Int? = null,
    var sfin_code: String? = null
    )
