/*
 * Three nullable strings defaulting to null, allowing construction with no arguments.
 */
package bajaj.customer.screens.model

data class PolicyListParams(
    var policyNumber: String? = null,
    var relationship: String? = null,
    var addressType: String? = null
)
