/*
 * Serializable data holder of five nullable strings, each defaulting to null.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when any of these fields is absent from input.
 */
@Serializable
data class RedirectionUrlsRes(
    var commonKey: String? = null,
    var urlKey: String? = null,
    var redirectionUrl: String? = null,
    var thumbnail: String? = null,
    var desc: String? = null
)
