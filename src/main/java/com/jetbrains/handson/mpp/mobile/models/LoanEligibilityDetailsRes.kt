/*
 * Holds a loan eligibility response as a kotlinx-serialization model whose nullable String fields
 * all default to null, so missing input fields decode as null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * By default the property names, mixed casing included, are the serialized keys, so renaming one
 * changes its key.
 */
@Serializable
data class LoanEligibilityDetailsRes(
    var assign_amount: String?= null,
    var ben_name: String? = null,
    var eligible_loan_amount:String? = null,
    var errorCode: String? = null,
    var errorMsg: String? = null,
    var errorSubCode: String? = null,
    var errorType: String? = null,
    var interest_percentage: String? = null,
    var is_eligible: String? = null,
    var outstanding_Interest_amount: String? = null,
    var outstanding_loan_amount: String? = null,
    var partner_id: String? = null,
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
