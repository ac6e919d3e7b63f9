/*
 * Serializable response of status fields and NAVHistory entries; keys missing from the input take
 * the defaults, so status_code becomes "200".
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class FundNAVHistoryRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var todaysDate: String? = "",
    var nav_details_list: MutableList<NAVHistory>? = null
)
