/*
 * Holds a login response read or written with kotlinx.serialization, where every field is nullable
 * and mutable.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input keep these defaults, so status_code stays "200" and requestId
 * 0 unless the input sets them.
 */
@Serializable
data class LoginBasicRes(
    var payload	:	String ?=  null,
    var status	:	String?	=	 null,
    var token : String? = null,
    var status_code	:	String?	=	"200",
    var status_msg	:	String?	=	"",
    var message : String? = null,
    var profiles	:	List<Profiles>?	= null,
    var otpLength : String? = null,
    var expiryTime : String? = null,
    var resendEnableTime : String? = null,
    var requestId : Int? = 0,
    var details : List<String>? = null,
    var captcha : String? = null,
    var sid : String? = null
) {


}
