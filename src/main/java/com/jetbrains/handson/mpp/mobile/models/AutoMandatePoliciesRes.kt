/*
 * Holds one policy record for serialization, with every field nullable and defaulted so absent
 * keys decode; premium_amount defaults to zero rather than null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names are used directly as serialized keys, so renaming a property changes the expected
 * key.
 */
@Serializable
data class AutoMandatePoliciesRes(
    var ph_name: String? = null,
    var premium_amount: Long? = 0,
    var policy_no: String? = null,
    var mobile_no: String? = null,
    var email_id: String? = null,
    var to_date: String? = null,
    var from_date: String? = null,
    var hc_1: String? = null,
    var hc_2: String? = null,
    var hc_3: String? = null
)
