/*
 * Carries one notification's fields as nullable strings for kotlinx.serialization to encode and
 * decode.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is missing.
 */
@Serializable
data class NotificationDetails(
    var createdDate: String? = null,
    var currentDate: String? = null,
    var message: String? = null,
    var notificationId: String? = null,
    var notificationType: String? = null,
    var policyNo: String? = null,
    var status: String? = null,
    var dcStatus: String? = null,
)
