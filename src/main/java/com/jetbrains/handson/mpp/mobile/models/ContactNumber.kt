/*
 * Holds one phone number's parts as nullable strings, serializable through kotlinx.serialization.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input where any of these fields is missing.
 */
@Serializable
data class ContactNumber (
   var extn: String? = null,
   var is_verified: String? = null,
   var isd_code: String? = null,
   var phone_detail: String? = null,
   var phone_number: String? = null,
   var phone_type: String? = null,
   var std_code: String? = null
)
