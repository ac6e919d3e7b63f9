/*
 * Serializable request of three nullable string fields, each defaulting to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
class FundDetailsReq(
    var policy_no: String? = null,
    var request_source: String? = null,
    var user_id: String? = null
)
