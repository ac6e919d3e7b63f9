/*
 * Holds the values of a one-time-password verification request as a mutable, serializable object;
 * it starts empty, so fields can be set one by one, or all set at once by the full constructor.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
class VerifyOTPReq {

    var application: String?=null
    var login_id: String?=null
    var referenceType: String?=null
    /**
     * Unlike the other fields, requestId starts at 0, not null.
     */
    var requestId: Int?=0
    var otp: String?=null
    var isd_code: String?=null

    constructor()

    constructor(
        application: String?=null,
        login_id: String?=null,
        referenceType: String?=null,
        requestId: Int?=0,
      otp: String?=null,
        isd_code: String?=null
    ) {
        this.application = application
        this.login_id = login_id
        this.referenceType = referenceType
        this.requestId = requestId
        this.otp = otp
        this.isd_code = isd_code
    }


}
