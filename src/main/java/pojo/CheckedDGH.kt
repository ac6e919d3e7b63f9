/*
 * Serializable record pairing a policy number with its insured entries and revival details.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx decoding accepts input that omits any of them.
 */
@Serializable
data class CheckedDGH(
    var checked: String? = null,
    var dghApplicable: String? = null,
    var insured: List<InsuredGH>? = null,
    var policyNo: String? = null,
    var revivalPolicyDetails: RevivalPolicyDetailsGH? = null
)
