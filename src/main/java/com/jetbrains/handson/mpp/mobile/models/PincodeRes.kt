/*
 * Serializable model holding status fields and location details (state, district, country, city,
 * area list) for a pincode, all nullable and mutable.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode input with missing keys; status_code then reads "200"
 * and status_msg an empty string.
 */
@Serializable
data class PincodeRes(
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var state: String? = null,
    var district: String? = null,
    var country: String? = null,
    var city: String? = null,
    var pincode: String? = null,
    var area_list: MutableList<AreaList>? = null
)
