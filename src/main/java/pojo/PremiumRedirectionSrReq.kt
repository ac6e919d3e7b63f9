/*
 * Carries premium redirection request data; every field is nullable and defaults to null, so
 * callers may fill any subset.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * By default, property names become serialized keys exactly as written.
 */
@Serializable
data class PremiumRedirectionSrReq (
    var auto_close: String?=null,
    var cp_id: String?=null,
    var is_opus_policy: String?=null,
    var user_id: String?=null,
    var policy_no: String?=null,
    var partner_id: String?=null,
    var request_source: String?=null,
    var request_submitted_by: String?=null,

    var switch_in_list: List<SwitchInList>?=null,
    var switch_out_list: List<SwitchOutList>?=null,
    var premiumRedirectionFundDetails: List<PremiumRedirectionFundDetails>?=null
)
