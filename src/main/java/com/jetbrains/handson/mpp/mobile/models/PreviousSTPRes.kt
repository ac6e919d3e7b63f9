/*
 * Serializable response model carrying status fields and an optional list of
 * PreviousSTPReqDetails.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when keys are absent; a missing status_code
 * reads "200".
 */
@Serializable
data class PreviousSTPRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var request_details: List<PreviousSTPReqDetails>? = null
)
