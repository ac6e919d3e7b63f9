/*
 * Carries a serializable response holding customer, service request, document name and extension,
 * and status fields.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is missing; statusCode then
 * becomes 0.
 */
@Serializable
data class IServVideoRes(
    var p_customer_id : String? =null,
    var p_service_req_no : String? =null,
    var p_digi_doc_name : String? =null,
    var p_file_extn : String? =null,
    var statusCode: Int ?= 0,
    var statusMessage : String? =null,
    var message : String? =null
)
