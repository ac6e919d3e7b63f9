/*
 * Serializable holder of four nullable strings, each defaulting to null, so any may be left unset.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class RegisterReq(
    var policyNo: String?=null,
    var dob: String?=null,
    var login_id: String?=null,
    var application: String?=null
)
