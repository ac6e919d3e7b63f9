/*
 * Serializable, subclassable request body carrying password, application and login_id strings,
 * each null by default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
open class UpdatePasswordReq (
    var password:String?=null,
    var application:String?=null,
    var login_id:String?=null
)
