/*
 * Serializable fee breakdown with amounts kept as nullable strings; gst alone defaults to empty,
 * not null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class CalculateFees(
    var fees: String? = null,
    var gst: String? = "",
    var tds: String? = null,
    var total: String? = null
)
