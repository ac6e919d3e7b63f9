/*
 * Serializable response with an optional LovResObj list, status, and status_code defaulting to
 * "200".
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class LovRes(
    var LovResObj: List<LovResObj>? = null,
    var status: String? = null,
    var status_code: String? ="200",
    var status_msg: String? = ""

)
