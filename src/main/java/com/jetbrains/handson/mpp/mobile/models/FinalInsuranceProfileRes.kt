/*
 * Holds an insurance profile result and its status fields for kotlinx serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when a field is missing from the input.
 */
@Serializable
data class FinalInsuranceProfileRes (
    var status: String? = null,
    var statusCode: Int = 0,
    var status_code: String = "200",
    var desc: String? = null,
    var insuranceProfileRes: InsuranceProfileRes? = null
)
