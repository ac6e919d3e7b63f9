package pojo

import kotlinx.serialization.Serializable

/**
 * One request header: name and value, added to the call by APIHandler.
 */
@Serializable
data class HeadersReq(
    var key: String,
    var value: String
)
