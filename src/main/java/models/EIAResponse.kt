/*
 * Holds a serializable response record with five nullable string fields.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when keys are absent.
 */
@Serializable
data class EIAResponse (
   var status: String? = null,
   var srn_no: String? = null,
   var status_msg: String? = null,
   var policy_no: String? = null,
   var status_code: String? = "",
)
