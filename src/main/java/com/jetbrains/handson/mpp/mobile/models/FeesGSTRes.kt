/*
 * Carries fee, GST, TDS and total amounts as strings, plus status fields and a success flag,
 * through kotlinx serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent fields decode as null, or as false for success.
 */
@Serializable
data class FeesGSTRes(
    var fees: String? = null,
    var gst: String? = null,
    var tds: String? = null,
    var total: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null,
    var success: Boolean = false
)
