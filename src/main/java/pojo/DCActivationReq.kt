/*
 * Holds one request as a flat, mutable record whose properties are all nullable and which
 * kotlinx.serialization can encode and decode, so callers can fill in only the fields they need
 * before it is sent or after it is read.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each property name exactly as written as its key, so renaming a
 * property changes the wire format. Every property defaults to null, so decoding accepts input
 * missing any key; with default Json settings, encoding omits properties left at null. Equality
 * and copy cover all eighteen properties.
 */
@Serializable
data class DCActivationReq (
    var account_holder_name : String?                                                             = null,
    var bank_account_no     : String?                                                             = null,
    var bank_account_type   : String?                                                             = null,
    var bank_branch         : String?                                                             = null,
    var bank_city           : String?                                                             = null,
    var bank_name           : String?                                                             = null,
    var ifsc_code           : String?                                                             = null,
    var micr_code           : String?                                                             = null,
    var new_status          : String?                                                             = null,
    var policy_numbers_comma_separated : String?                                                             = null,
    var relationship_with_ph : String?                                                             = null,
    var request_type        : String?                                                             = null,
    var supporting_document_format : String?                                                             = null,
    var supporting_document_proof  :  List<String>?                                                = null,
    var request_submitted_by: String?                                                             = null,
    var policy_no           : String?                                                             = null,
    var cp_id               : String?                                                             = null,
    var request_source      : String?                                                             = null
)
