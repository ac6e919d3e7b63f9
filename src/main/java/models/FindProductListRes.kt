/*
 * Holds a serializable product-list response; every field has a default, so missing JSON keys
 * still decode.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Both statusCode and status_code exist as separate fields, but only status_code defaults to
 * "200".
 */
@Serializable
data class FindProductListRes(
    var status:String? = null,
    var statusCode:String? = null,
    var status_code:String? = "200",
    var errorMsg:String? =null,
    var product_list: List<ProductList>? = null,
    var status_msg: String? = ""
)
