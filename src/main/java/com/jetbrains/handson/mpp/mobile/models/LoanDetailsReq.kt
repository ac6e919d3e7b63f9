/*
 * Holds three optional string fields for kotlinx serialization, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class LoanDetailsReq(
    var policy_no: String? = null,
    var request_source: String? = null,
    var srn_no: String? = null
)
