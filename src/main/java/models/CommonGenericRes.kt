/*
 * Serializable container for a service reply in which every field is nullable with a default, so a
 * single shape can carry status, error, payment, token and URL details.
 */
package models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and keys absent from decoded input keep their
 * defaults: status_code becomes "200", status_msg becomes an empty string, and every other field
 * becomes null.
 */
@Serializable
data class CommonGenericRes(
    var srn_no: String? = null,
    var status: String? = null,
    var status_code: String? = "200",
    var status_msg: String? = "",
    var message: String? = null,
    var success_msg: String? = null,
    var errorType: String? = null,
    var errorCode: String? = null,
    var errorSubCode: String? = null,
    var errorMsg: String? = null,
    var payment_url: String? = null,
    var token: String? = null,
    var eia_response: List<EIAResponse>? = null,
    var topUpTransId: String? = null,
    var url: String? = null,
    var pError: String? = null,
    var pMsg: String? = null,
    var urls: List<HMSURLsResp>? = null
)
