/*
 * Serializable holder for an optional list of policy numbers and an optional request source, both
 * null by default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class RevivalQuoteDetailsReq(var policyNumber:List<String>?=null,
                                  var request_source:String?=null)
