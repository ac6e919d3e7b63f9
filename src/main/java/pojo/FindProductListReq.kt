/*
 * Serializable request with one nullable string, request_source, defaulting to null.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class FindProductListReq(
    var request_source: String? = null
)
