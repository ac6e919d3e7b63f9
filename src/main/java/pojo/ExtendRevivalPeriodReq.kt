/*
 * Holds five optional strings as a kotlinx-serializable request; serialized keys match the
 * property names exactly.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class ExtendRevivalPeriodReq(
    var cp_id: String? = null,
    var disclaimerFlag: String? = null,
    var event_date: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null
)
