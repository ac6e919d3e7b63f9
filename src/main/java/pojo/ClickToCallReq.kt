/*
 * Holds a click-to-call request as nullable, mutable string fields that kotlinx.serialization can
 * encode and decode.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so an instance can be built without arguments and filled in
 * afterwards.
 */
@Serializable
open class ClickToCallReq(
    var customer_identification: String? = null,
    var customer_name: String? = null,
    var flag: String? = null,
    var mobile_no: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var user_id: String? = null,
    var cp_id: String? = null
)
