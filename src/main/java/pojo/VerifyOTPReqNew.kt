/*
 * Holds a shorter OTP verification request that can be built empty and filled later, or filled at
 * once.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
class VerifyOTPReqNew {

    /**
     * Starts at 0, not null, as in VerifyOTPReq.
     */
    var requestId: Int?=0
    var referenceType: String?=null
    var otp: String?=null

    constructor()

    constructor(
        requestId: Int?=0,
        referenceType: String?=null,
        otp: String?=null
    ) {
        this.requestId = requestId
        this.referenceType = referenceType
        this.otp = otp
    }

}
