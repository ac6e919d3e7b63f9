/*
 * Serializable request of four nullable strings, each defaulting to null when absent during
 * decoding.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class PreviousSTPReq(var cp_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var opusFlag: String? = null)
