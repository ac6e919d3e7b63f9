/*
 * Serializable request carrying an optional list of notify details, which is null when absent.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationReq(
    var notify_details_list: List<NotifyDetails>? = null
)
