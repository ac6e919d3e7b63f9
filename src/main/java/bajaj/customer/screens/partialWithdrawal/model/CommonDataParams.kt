/*
 * Mutable holder for PAN, policy number, and current and new resident status, all defaulting to
 * null.
 */
package bajaj.customer.screens.partialWithdrawal.model

data class CommonDataParams(var pan: String? = null, var policyNum: String? = null,
var currentResidentStatus: String? = null,var newResidentStatus:String?=null)
