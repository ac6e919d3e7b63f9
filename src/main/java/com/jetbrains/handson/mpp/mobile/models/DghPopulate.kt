/*
 * Serializable holder of four nullable strings, each defaulting to null so any field may be
 * absent.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class DghPopulate (
        var partner_id: String? = null
        ,var policy_no: String? = null
        ,var req_desc: String? = null
        ,var req_seq: String? = null
)
