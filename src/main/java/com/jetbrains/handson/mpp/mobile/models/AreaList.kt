/*
 * Serializable pair of nullable strings, keyed by their property names, defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class AreaList (
        var area_displayed: String? = null,
        var area_value: String? = null
) {}
