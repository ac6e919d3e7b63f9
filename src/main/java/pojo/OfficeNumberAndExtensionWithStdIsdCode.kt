/*
 * Serializable telNo with extn, isd_code and std_code, each a nullable string defaulting to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class OfficeNumberAndExtensionWithStdIsdCode (
    var extn : String ?= null,
    var isd_code : String ?= null,
    var std_code : String ?= null,
    var telNo : String ?= null
)
