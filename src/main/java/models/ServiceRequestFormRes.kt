/*
 * Serializable reply that holds a list of Response items plus status fields, all optional when
 * decoding.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Missing keys take their defaults, so status_code becomes "200" when absent.
 */
@Serializable
data class ServiceRequestFormRes(
    var response: List<Response>? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = null,
)
