/*
 * Carries one product's code and name for kotlinx.serialization.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding accepts input missing either.
 */
@Serializable
data class ProductList(
    var product_code:String?=null,
    var product_name:String?=null
)
