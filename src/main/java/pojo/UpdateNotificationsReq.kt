/*
 * Serializable request body pairing a nullable flag with customer and notification ids that
 * default to zero.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationsReq (
    var flag:String?=null,
    var customerId:Int?=0,
    var notificationId:Int? = 0
)
