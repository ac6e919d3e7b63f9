/*
 * Immutable claim-state record holding a notification number, state text, enabled flags and index.
 */
package bajaj.customer.screens.claims.model

data class ClaimStateParams(
    val notificationNo: String,
    val stateName: String,
    val description: String,
    val isCurrentEnabled: Boolean,
    val isNextEnabled: Boolean,
    val index: Int
)
