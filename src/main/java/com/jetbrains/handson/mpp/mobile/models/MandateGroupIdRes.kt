/*
 * Serializable response holding a group id and status fields.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take their defaults, so status_code becomes "200".
 */
@Serializable
data class MandateGroupIdRes(
    var group_id: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = ""
)
