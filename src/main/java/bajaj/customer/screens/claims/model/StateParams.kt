/*
 * Immutable state record with the same fields as a claim state, minus the notification number.
 */
package bajaj.customer.screens.claims.model

data class StateParams(
    val stateName: String,
    val description: String,
    val isCurrentEnabled: Boolean,
    val isNextEnabled: Boolean,
    val index: Int
)
