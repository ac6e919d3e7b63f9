/*
 * A mutable pair of nullable label and value strings, both defaulting to null.
 */
package bajaj.customer.screens.revival.models

data class NameValueModel(
    var fieldName: String? = null,
    var fieldValue: String? = null
)
