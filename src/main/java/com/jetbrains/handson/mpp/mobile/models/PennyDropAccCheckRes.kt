/*
 * Models a response whose fields are all nullable strings defaulting to null, so keys missing from
 * input decode to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys as written, so renaming one changes the expected key.
 */
@Serializable
data class PennyDropAccCheckRes(
    var acc_holder_name: String? = null,
    var account_verified: String? = null,
    var errorCode:String? = null,
    var errorMsg:String? = null,
    var errorSubCode:String? = null,
    var errorType:String? = null,
    var name_verified:String? = null,
    var status:String? = null,
    var status_code:String? = null,
    var status_msg:String? = null,
    )
