/*
 * Serializable record of a PASA detail, policy number and status; fields default to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class PASARes (
    var pasaDetail: PASA? = null,
    var policy_no: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
