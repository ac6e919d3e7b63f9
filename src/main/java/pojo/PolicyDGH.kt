/*
 * Holds one policy's amounts, periods, status and a list of InsuredXDGH entries as mutable
 * nullable fields for kotlinx.serialization to encode and decode. Every field defaults to null, so
 * absent keys decode without error.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Amounts are kept as String, so no numeric parsing or checking happens here; callers must convert
 * them.
 */
@Serializable
data class PolicyDGH(
    var cdaCharges: String? = null,
    var dghapplicable: String? = null,
    var gst: String? = null,
    var gstInterestAmount: String? = null,
    var installamentDuePeriod: String? = null,
    var insured: List<InsuredXDGH>? = null,
    var interestAmount: String? = null,
    var policyNumber: String? = null,
    var policyParties: String? = null,
    var policyPeriod: String? = null,
    var premiumAmountDue: String? = null,
    var productName: String? = null,
    var rejectedReasons: String? = null,
    var revivalCharges: String? = null,
    var status: String? = null,
    var suspenseAmount: String? = null,
    var totalAmountDue: String? = null,
    var unclaimedAmount: String? = null
)
