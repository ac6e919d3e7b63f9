/*
 * Serializable holder for an optional policy number and request source, both defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class MedicalDGHGridReq(

    var policy_no: String? = null,
    var request_source: String? = null
)
