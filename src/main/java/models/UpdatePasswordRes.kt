/*
 * Serializable response model; when decoded, a missing status_code becomes "200" and a missing
 * status_msg becomes empty.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePasswordRes(
    var status: String? = null,
    var message: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = ""
)
