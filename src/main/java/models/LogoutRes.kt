/*
 * Open, serializable logout response with all fields nullable; status_code defaults to "200" when
 * absent.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
open class LogoutRes(
    var message: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = ""
)
