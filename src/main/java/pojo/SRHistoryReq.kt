/*
 * Kotlinx-serializable request with one optional field, second, which stays null when omitted.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SRHistoryReq(
    var second:String? = null
)
