/*
 * Serializable response holding status fields and optional lists of existing and new funds.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Absent JSON fields take defaults: status_code "200", status_msg empty, others null.
 */
@Serializable
data class PremiumRedirectionRes(



    var status:String?=null,
    var status_code:String?="200",
    var status_msg:String?="",


    var existing_fund_list: List<ExistingFundsRes>? =null ,
    var new_funds_list : List<NewFundsRes>? =null ,








)
