/*
 * Holds one fund's withdrawal distribution figures as a mutable data class that
 * kotlinx.serialization can encode and decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key still decodes; the numeric amounts start at
 * 0.0 but still accept an explicit null.
 */
@Serializable
data class WithdrawalDistributionDetail(
    var fundId: String? = null,
    var fundName: String? = null,
    var fundTransactionMethod: String? = null,
    var fundTransactionValue: Double? = 0.0,
    var regularFundValue: Double? = 0.0,
    var topUpEligibleFundValue: Double? = 0.0,
    var topUpFundValue: Double? = 0.0,
    var transactionAmount: TransactionAmount? = null
)
