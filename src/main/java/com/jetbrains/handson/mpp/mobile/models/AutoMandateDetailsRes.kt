/*
 * Models a serializable response with status fields and an optional list of MandateRegList
 * entries.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input that omits any of them, with status_code
 * falling back to "200".
 */
@Serializable
data class AutoMandateDetailsRes(var  status : String? = null,
                                 var status_code : String? = "200",
                                 var status_msg : String? = "",
                                 var mandate_reg_list : List<MandateRegList>? = null
                                )
