/*
 * Serializable data holder with five nullable string fields, all defaulting to null, so a caller
 * can set any subset before encoding.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class LoanTechValidationReq(

    var issue_no: String? = null,
    var loan_amount: String? = null,
    var pay_mode: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null

)
