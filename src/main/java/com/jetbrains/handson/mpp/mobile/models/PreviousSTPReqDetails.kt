/*
 * Serializable model of an earlier request, with dates, amounts and statuses kept as raw strings;
 * every field is nullable and defaults to null, so any absent key decodes as null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys unchanged, so renaming one changes the key it reads
 * and writes.
 */
@Serializable
data class PreviousSTPReqDetails (
    var end_date: String? = null,
    var installment: String? = null,
    var policy_number: String? = null,
    var policy_status: String? = null,
    var query_number: String? = null,
    var start_date: String? = null,
    var stp_status: String? = null,
    var transfer_day: String? = null,
    var transfer_amount: String? = null,
    var transfer_frequency: String? = null,
    var switch_in_method: String? = null,
    var switch_out_method: String? = null,
    var transfer_from_list: List<TransferFromList>? = null,
    var transfer_to_list: List<TransferToList>? = null
)
