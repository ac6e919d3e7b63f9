/*
 * Serializable holder of an ifsc_code and a request_source, both nullable and null by default.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class BankDetailReq(
    var ifsc_code: String? = null,
    var request_source: String? = null
)
