package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Whether and why a charge is waived; absent keys decode as null.
 */
@Serializable
data class WaiverDetails(
    var aggregateWaiver: AggregateWaiver? = null,
    var chargeWaived: Boolean? = null,
    var waiveOffReason: String? = null
)
