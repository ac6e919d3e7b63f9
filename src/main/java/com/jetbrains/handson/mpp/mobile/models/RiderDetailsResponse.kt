/*
 * Holds a decoded rider-details response with status, error and rider-list fields, each nullable
 * and null by default so kotlinx.serialization can decode payloads that omit any key.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Serial names come from the property names, so renaming a field changes which JSON key it reads.
 */
@Serializable
data class RiderDetailsResponse(var status: String? = null
                                , var status_code: String? = null
                                , var status_msg: String? = null
                                , var errorCode: String? = null
                                , var errorMsg: String? = null
                                , var errorType: String? = null
                                ,var rider_details_list: MutableList<RiderDetails>? = null
                                )
