/*
 * Serializable model pairing a product's name and description with its benchmark details.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any field.
 */
@Serializable
data class ProductDetails(
        var benchmarkDetails: List<BenchMarkDetails>? = null,
        var productDiscription: String? = null,
        var productName: String? = null,
)
