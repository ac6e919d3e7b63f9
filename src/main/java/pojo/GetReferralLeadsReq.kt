package pojo

import com.jetbrains.handson.mpp.mobile.models.Questions

import kotlinx.serialization.Serializable

/**
 * Feedback with the referral leads the customer gave; every field defaults to null.
 */
@Serializable
data class GetReferralLeadsReq(
    var cp_id: String? = null,
    var userId: String? = null,
    var policyNo: String? = null,
    var device: String? = null,
    var module: String? = null,
    var rating: Int? = null,
    var remarks: String? = null,
    var pempNo: String? = null,
    var pflag: String? = null,
    var pmodule: String? = null,
    var questList: List<Questions>? = null,
    var plead20List: List<Plead20>? = null
)
