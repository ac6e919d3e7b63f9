/*
 * Kotlinx-serializable request holding optional policy numbers and a request source string.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class RevivalQuoteReq(
    var policyNumber : MutableList<String>? = null,
    var request_source : String? = null
)
