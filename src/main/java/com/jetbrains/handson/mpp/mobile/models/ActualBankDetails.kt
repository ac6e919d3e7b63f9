/*
 * Holds one bank branch's details as a serializable record whose fields all default to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names exactly as written.
 */
@Serializable
data class ActualBankDetails (
    var bank_ifsc:String?=null,
    var bank_name:String?=null,
    var branch_name:String?=null,
    var bank_city:String?=null,
    var bank_district:String?=null,
    var bank_state: String?=null,
    var bank_micr:String?=null,
)
