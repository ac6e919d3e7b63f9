/*
 * Serializable record of email, agent type and mobile number, all nullable strings defaulting to
 * null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class STPOtpData(
    var emailId: String? = null,
    var agent_type: String? = null,
    var mobile_no: String? = null
)
