/*
 * Kotlinx-serializable rider record whose fields are all nullable strings defaulting to null, so
 * input may omit any of them.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class RiderDetails(
    var riderDetails : String? = null,
    var rider_amount : String? = null,
    var rider_code : String? = null,
    var rider_name : String? = null,
    var rider_type : String? = null
)
