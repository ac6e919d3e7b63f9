/*
 * Three required string fields, serialized with kotlinx.serialization.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names, so renaming a property changes its key.
 */
@Serializable
data class DashboardReq(
    var user_id: String,
    var request_source:String,
    var  customer_id:String
)
