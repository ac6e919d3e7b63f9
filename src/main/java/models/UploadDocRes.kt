/*
 * Serializable response with a nullable status string and an uploadCount defaulting to zero.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocRes(
    var status: String? = null,
    var uploadCount: Int = 0
)
