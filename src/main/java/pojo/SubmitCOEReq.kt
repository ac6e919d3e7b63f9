/*
 * Holds nullable string fields that kotlinx.serialization encodes and decodes as one object.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent fields; coe_format then becomes
 * "jpg".
 */
@Serializable
data class SubmitCOEReq (
    var policy_no  : String? = null,
    var coe_date   : String? = null,
    var coe        : String? = null,
    var coe_format : String? = "jpg",
    var cp_id      : String? = null,
    var request_source:String? = null,
    var request_submitted_by:String? = null,
)
