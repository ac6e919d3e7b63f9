/*
 * Serializable holder for a mobile number, flag, name and application type; every field is
 * nullable and defaults to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
open class WhatsAppReq(
    var mobileNo: String? = null,
    var flag: String? = null,
    var name: String? = null,
    var applicationType: String? = null
)
