/*
 * Serializable request holding five nullable string fields; each defaults to null, so any may be
 * omitted when decoding.
 */
package pojo

import kotlinx.serialization.Serializable

@Serializable
data class FundNAVHistoryReq(
    var product_id: String? = null,
    var request_source: String? = null,
    var from_date: String? = null,
    var to_date: String? = null,
    var fund_name: String? = null
)
