package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Result of an Aadhaar validation; missing keys take these defaults.
 */
@Serializable
data class ValidateAadhaarRes(
    var status: String? = null,
    var status_code: String? = null,
    var status_msg: String? = null
)
