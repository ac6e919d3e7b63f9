/*
 * Eleven mutable nullable string fields, each defaulting to null, so kotlinx.serialization can
 * decode input that omits any key.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Serialized keys are the property names as written, such as cp_id and p_user_id.
 */
@Serializable
data class
IServAuthReq(
    var appId:String? =null,
    var appType:String? =null,
    var clientId:String? =null,
    var clientNumber:String? =null,
    var cp_id:String? =null,
    var details:String? =null,
    var language1:String? =null,
    var language2:String?= null,
    var p_application:String?=null,
    var policyNumber:String? =null,
    var p_user_id:String? =null,

    )
