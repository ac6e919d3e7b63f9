/*
 * Immutable holder of a profile's header and person details, with every amount kept as a string.
 */
package bajaj.customer.screens.insuranceProfile.model

data class InsuranceProfileModel(
    val headerFor: String,
    val headerName: String,
    val personName: String,
    val totalLifeCoverage: String,
    val totalRightInsureAmount: String,
    val totalDeviationAmount: String
)
