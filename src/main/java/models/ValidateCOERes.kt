/*
 * Holds a kotlinx-serializable response record of status, request, customer, document and
 * eligible-policy fields.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when decoding: absent strings become empty, an absent policy
 * list stays null.
 */
@Serializable
data class ValidateCOERes(
    var status: String? = "",
    var status_code: String? = "",
    var status_msg: String? = "",
    var service_req_no: String?="",
    var customer_id:String? = "",
    var digi_doc_name: String? = "",
    var file_extn: String? = "",
    var message: String? = "",
    var policiesEligibleForCoe: List<String>? = null
)
