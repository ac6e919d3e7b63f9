/*
 * Carries one withdrawal's amounts, fees, tax amounts and distribution details as a
 * kotlinx-serializable data class.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null, except maxWithdrawalSelected
 * (false) and withdrawalValue (0.0); explicit nulls are still accepted.
 */
@Serializable
data class WithdrawalDetails(
    var gstAmount: GstAmount? = null,
    var investmentOptionType: String? = null,
    var maxWithdrawalSelected: Boolean? = false,
    var requestedAmount: RequestedAmount? = null,
    var strategy: String? = null,
    var tdsAmount: TdsAmount? = null,
    var disbursementAmount: DisbursementAmount? = null,
    var grossWithdrawalAmount: GrossWithdrawalAmount? = null,
    var withdrawalDistributionDetails: List<WithdrawalDistributionDetail>? = null,
    var withdrawalFee: WithdrawalFee? = null,
    var withdrawalMethodType: String? = null,
    var withdrawalType: String? = null,
    var withdrawalValue: Double? = 0.0
)
