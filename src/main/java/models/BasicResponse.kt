/*
 * Serializable response carrying status, status code and error message, each nullable and
 * defaulting to null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class BasicResponse(
    var status:String ? =null,
    var statusCode: String? =null,
    var errorMsg: String? =null

)
