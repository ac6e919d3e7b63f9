/*
 * Holds a policy revival quote (amounts, due periods, status, rejection reasons and policy
 * parties) as one mutable record of nullable fields, mostly strings.
 */
package models

import kotlinx.serialization.Serializable

/**
 * The generated serializer gives any field missing from the input its null default, so partial
 * payloads still decode; amounts stay as text and are never parsed as numbers here.
 */
@Serializable
data class RevivalQuote(
    var cdaCharges: String? = null,
    var dghapplicable: String? = null,
    var gst: String? = null,
    var gstInterestAmount: String? = null,
    var installamentDuePeriod: String? = null,
    var interestAmount: String? = null,
    var policyNumber: String? = null,
    var policyParties: PolicyParties? = null,
    var policyPeriod: String? = null,
    var premiumAmountDue: String? = null,
    var productName: String? = null,
    var rejectedReasons: List<String>? = null,
    var revivalCharges: String? = null,
    var status: String? = null,
    var suspenseAmount: String? = null,
    var totalAmountDue: String? = null,
    var unclaimedAmount: String? = null,
    var dueFromDate: String? = null,
    var dueToDate: String? = null,
    var totalNoOfInstamentDue: String? = null
)
