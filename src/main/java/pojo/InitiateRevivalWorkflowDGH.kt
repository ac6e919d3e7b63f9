/*
 * Carries revival workflow request data as five mutable fields, each nullable and null by default.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode this class.
 */
@Serializable
data class InitiateRevivalWorkflowDGH(
	var policyInputDetails : List<PolicyInputDetailDGH>? = null,
	var receiptingStatus : String? = null,
	var requestSource : String? = null,
	var revivalType : String? = null,
	var serviceRequestId : String? = null)
