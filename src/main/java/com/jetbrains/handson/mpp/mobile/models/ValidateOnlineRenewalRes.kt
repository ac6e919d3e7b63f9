/*
 * Holds a serializable renewal-validation response with payment details, renewal profiles, a token
 * and status fields, all nullable.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization fills fields missing from the input with these defaults, so status_code
 * becomes "200" and status_msg becomes empty.
 */
@Serializable
data class ValidateOnlineRenewalRes(
    var payment_details_list: MutableList<PaymentDetails>? = null,
    var profiles: MutableList<RenewalProfiles>? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var token: String? = null,
)
