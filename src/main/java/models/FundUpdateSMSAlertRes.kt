/*
 * Serializable response record; status_code defaults to "200", status_msg to empty, others null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class FundUpdateSMSAlertRes(
    var srn_no: String ?= null,
    var status: String ?= null,
    var status_code: String?= "200",
    var status_msg: String?= "",
)
