/*
 * Holds the optional fields of a downloads request as one kotlinx-serializable data class.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so callers can set any subset; the serialized
 * keys match the property names exactly.
 */
@Serializable
data class DownloadsReq(
    var communicationName : String?=null,
    var datasource_routine : String?=null,
    var financeYear : String?=null,
    var flag : String?=null,
    var operation_type : String?=null,
    var policyNo :String?=null,
    var receiptNo : String?=null,
    var receiptNumbers : List<String>? =null ,
    var request_source : String?=null,
    var srn_no  : String?=null,
    var tollNumber :String?=null,
    var cp_id     : String?= null,


)
