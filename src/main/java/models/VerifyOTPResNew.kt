/*
 * Serializable reply record whose fields are all nullable and defaulted, so missing keys still
 * decode.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOTPResNew(
    var message: String?=null,
    var status: String?=null,
    var status_code: String? ="200",
    var status_msg: String? ="",
    var verified_timestamp: String? ="",
    var requestId: Int?=0
)
