/*
 * Carries a display key and Boolean visibility flags; formType alone has a default, false.
 */
package bajaj.customer.screens.myStatements.model

data class ScreenVisibilityConfig(
    val displayFor: String,
    val policyDropdown: Boolean,
    val policyPeriodDropdown: Boolean,
    val formType: Boolean = false,
    val itCertificateText: Boolean,
    val listOfPolicy: Boolean
)
