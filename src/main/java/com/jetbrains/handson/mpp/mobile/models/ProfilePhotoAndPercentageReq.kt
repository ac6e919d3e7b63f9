/*
 * kotlinx-serializable holder of four nullable, mutable strings; each defaults to null, so callers
 * can set any subset.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePhotoAndPercentageReq(
    var cp_id : String? = null,
    var policy_no : String? = null,
    var request_source : String? = null,
    var user_id : String? = null
)
