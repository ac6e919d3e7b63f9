/*
 * Data holder of four nullable strings that kotlinx.serialization can encode and decode.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any field is absent from the input.
 */
@Serializable
data class AutoMandateReq (

  var flag           : String? = null,
  var policy_no      : String? = null,
  var request_source : String? = null,
  var user_id        : String? = null

)
