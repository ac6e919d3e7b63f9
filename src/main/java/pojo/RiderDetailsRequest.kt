/*
 * Serializable holder for one optional policy number and an optional request source, both null by
 * default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class RiderDetailsRequest(var policy_no:String?=null,var request_source:String?=null)
