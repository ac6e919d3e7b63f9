/*
 * Serializable model pairing one LoanData with a list of LoanDetails and three status strings.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when a key is absent.
 */
@Serializable
data class LoanDetailsRes(
	var loan_data: LoanData? = null,
	var loan_details_list: List<LoanDetails>? = null,
	var status: String? = null,
	var status_code: String? = null,
	var status_msg: String? = null
)
