package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Withdrawal and charge details sent for the fee and GST calculation of a partial withdrawal.
 */
@Serializable
data class PartialWithdrawalData(
    var chargeDetails: ChargeDetails? = null,
    var withdrawalDetails: WithdrawalDetails? = null
)
