/*
 * Two nullable strings that default to null; equality compares both.
 */
package bajaj.customer.screens.model

data class SummaryListParams(
    var columnOne: String? = null,
    var columnTwo: String? = null
)
