/*
 * Serializable response holding status strings and optional VersionDetails; when decoded, a
 * missing status_code becomes "200".
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateVersionRes(
    var status: String = "",
    var status_msg: String = "",
    var status_code: String = "200",
    var response: VersionDetails? = null
)
