/*
 * Serializable holder of nullable status strings and an optional LoanDocumentDetails list; every
 * field defaults to null, so keys missing from the input decode as null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class LoanSubmissionRes(
    var dc_reg_status: String? = null,
    var documentDetailsList: List<LoanDocumentDetails>? = null,
    var loan_submission_flag: String? = null,
    var sr_no: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
