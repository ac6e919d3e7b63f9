/*
 * Serializable response holding nullable status and status_msg strings, both defaulting to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class UploadProfilePicRes(
    var status: String? = null,
    var status_msg: String? = null
)
