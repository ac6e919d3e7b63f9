/*
 * Mutable request object with four optional string fields, each null by default, serializable
 * through kotlinx.serialization.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class FundNAVDetailsReq(
    var from_date: String? = null,
    var product_id: String? = null,
    var request_source: String? = null,
    var to_date: String? = null
)
