/*
 * Serializable request body holding four nullable text fields, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class AadhaarValidateReq (

    var aadhaar_no: String? =null,
    var request_source: String? =null,
    var request_type: String? =null,
    var srn_no: String? =null

)
