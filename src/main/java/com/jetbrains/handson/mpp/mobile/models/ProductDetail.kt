/*
 * Serializable holder for a single nullable product code.
 */
package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

/**
 * A missing productCode key decodes to null through its default.
 */
@Serializable
data class ProductDetail(
    var productCode: String?=null
)
