/*
 * Carries a decoded premium response: an optional frequency list, status fields defaulting to
 * empty strings or "200", and an optional fee calculation.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input keep these defaults, and the nullable types also accept explicit
 * nulls.
 */
@Serializable
data class ModalPremiumRes(

    var frequency_list: List<Frequency>?=null,
    var status: String? = "",
    var status_code: String? = "200",
    var status_msg: String? = "",
    var calculateFee: CalculateFees? = null
)
