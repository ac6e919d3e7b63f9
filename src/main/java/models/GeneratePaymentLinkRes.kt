/*
 * Serializable holder for a generated payment link's id, URL and status details.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Empty-string defaults let decoding succeed when a field is missing.
 */
@Serializable
 data class GeneratePaymentLinkRes(
    var linkId: String = "",
    var url: String = "",
    var status_code: String = "",
    var status_msg: String = "",
    var status: String = ""
)
