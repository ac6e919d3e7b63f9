/*
 * Serializable request carrying a file string and a user id, both null by default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class UploadProfilePhotoReq(
    var file: String?=null,
    var user_id: String?=null
)
