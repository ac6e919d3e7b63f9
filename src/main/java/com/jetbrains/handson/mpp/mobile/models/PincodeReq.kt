/*
 * Serializable holder for an optional pin code, request source and user id.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class PincodeReq(
  var pin_code: String? = null,
  var request_source : String? = null,
  var user_id : String? = null
)
