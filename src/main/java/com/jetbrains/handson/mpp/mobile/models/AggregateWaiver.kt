/*
 * Serializable model with one nullable flag that defaults to false when absent.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class AggregateWaiver (
    var completelyWaived: Boolean? = false
)
