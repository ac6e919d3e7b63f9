/*
 * Holds six optional string fields, each null unless set.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the format.
 */
@Serializable
data class SendOTPReq(
    var login_id: String? = null,
    var referenceType: String? = null,
    var isd_code: String? = null,
    var login_method: String? = null,
    var sid: String? = null,
    var ans: String? = null
)
