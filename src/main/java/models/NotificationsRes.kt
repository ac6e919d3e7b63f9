/*
 * Serializable response holding an optional list of NotificationDetails, with status_code
 * defaulting to "200" and status_msg to empty.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsRes(
    var responseList: MutableList<NotificationDetails>? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
)
