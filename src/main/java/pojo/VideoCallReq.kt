/*
 * Serializable request envelope: application and method default to WEB and POST, while request and
 * url start null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class VideoCallReq(
    var application: String? = "WEB",
    var method: String? = "POST",
    var request: String? = null,
    var url: String? = null
)
