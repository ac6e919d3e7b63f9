/*
 * Bundles a displayFor label with one Boolean per screen element; as a data class, two configs
 * with equal values compare equal.
 */
package bajaj.customer.screens.login.view.model

data class ScreenDisplayConfig(
    val displayFor: String,
    val userName: Boolean,
    val password: Boolean,
    val horizontalLayout: Boolean,
    val loginButton: Boolean,
    val dob: Boolean,
    val joinNow: Boolean,
    val socialLogin: Boolean,
    val fingerPrint: Boolean,
    val otherLogin: Boolean,
    val requestOtp: Boolean
)
