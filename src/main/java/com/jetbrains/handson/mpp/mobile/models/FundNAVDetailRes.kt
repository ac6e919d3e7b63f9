/*
 * Models a fund NAV detail response whose nullable fields default to null, so absent keys still
 * decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Both camelCase and snake_case status keys map to their own properties.
 */
@Serializable
data class FundNAVDetailRes(
    var productDetails: List<ProductDetails>? = null,
    var status: String? = null,
    var statusCode: String? = null,
    var statusMsg: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
