/*
 * Serializable request model whose properties, including nested partial-withdrawal data, are all
 * nullable and default to null, so callers can fill in any subset.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class FeesGSTReq(
    var amount: String? = null,
    var backDateReason: String? = null,
    var effectiveDate: String? = null,
    var eventDate: String? = null,
    var feature_name: String? = null,
    var partialWithdrawalData: PartialWithdrawalData? = null,
    var policy_no: String? = null,
    var requestDate: String? = null,
    var request_source: String? = null,
    var user_id: String? = null,
    var serviceRefId: String? = null
)
