/*
 * Serializable claim status request whose six string fields are all nullable and default to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class ClaimStatusReq(
    var ph_la_dob:String ?=  null,
    var notification_no:String ?=  null,
    var policy_no:String ?=  null,
    var request_source:String ?=  null,
    var srn_no:String ?=  null,
    var user_id:String ?= null
)
