/*
 * Holds a serializable request of six nullable string fields.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Null defaults make every field optional when kotlinx decodes this class.
 */
@Serializable
open class FundUpdateSMSAlertReq (
    var cp_id: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var request_submitted_by: String? = null,
    var subscription_type: String? = null,
    var unsubscribe: String? = null
)
