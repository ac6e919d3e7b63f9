/*
 * Kotlinx-serializable request holding optional customer, policy, date-range, source and
 * request-number fields, all null by default.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class SRDetailsReq(
    var customerId:String? = null,
    var from_date:String? = null,
    var policy_no:String? = null,
    var request_source:String? = null,
    var to_date:String? = null,
    var serviceRequestNo:String? = null
)
