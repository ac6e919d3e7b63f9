/*
 * Serializable pair of a user id and token, both nullable and null by default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class VideoCallParams(
    var balicUserId: String? = null,
    var userToken: String? = null
)
