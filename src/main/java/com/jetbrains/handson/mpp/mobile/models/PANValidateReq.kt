/*
 * Carries a PAN number with user, policy, customer, birth-date and holder-name fields as nullable
 * strings for kotlinx.serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so callers can set any subset, and each key is serialized under its
 * property name.
 */
@Serializable
data class PANValidateReq(

    var pan_no : String? = null,
    var request_source : String? = null,
    var user_id : String? = null,
    var  policy_no : String? = null,
    var dob : String? = null,
    var  panHolderName : String? = null,
    var  customer_id : String? = null

)
