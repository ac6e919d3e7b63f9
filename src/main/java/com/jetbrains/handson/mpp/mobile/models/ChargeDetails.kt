/*
 * Serializable pairing of an optional GST amount and waiver details, each null by default.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class ChargeDetails(
var gstAmount: GstAmount? = null,
var waiverDetails: WaiverDetails? = null
)
