/*
 * Holds the bank account, contact and policy details sent as a penny drop request, serializable
 * with kotlinx.serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so fields missing from input decode as null.
 */
@Serializable
data class PennyDropReq(
    var accountHolder: String? = null,
    var accountNo: String? = null,
    var description: String? = null,
    var emailID: String? = null,
    var ifscCode: String? = null,
    var mobileNumber: String? = null,
    var policyRef: String? = null,
    var source: String? = null
)
