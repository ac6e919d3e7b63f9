/*
 * kotlinx-serializable pair of nullable strings, both defaulting to null and mutable after
 * construction.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class Questions(
    var quesId: String? = null,
    var quesSeleted: String? = null
)
