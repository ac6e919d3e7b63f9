/*
 * Carries a revival DGH submission request as a mutable, serializable data class of identifiers,
 * flags, an OTP and lists of nested DGH and document entries.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * Property names serve as JSON keys exactly as written, and every field defaults to null, so any
 * key may be missing when decoding.
 */
@Serializable
data class SubmitRevivalDGHResponseReq (
    var auto_close: String? = null,
    var checkedList: List<CheckedDGH>? = null,
    var cp_id: String? = null,
    var initiateRevivalWorkflow: List<InitiateRevivalWorkflowDGH>? = null,
    var opusFlag: String? = null,
    var p_input_list: List<PInputDGH>? = null,
    var partner_id: String? = null,
    var policy_no: String? = null,
    var request_submitted_by: String? = null,
    var revival_period_over_case_approval_flag: String? = null,
    var sub_category: String? = null,
    var sub_sub_category: String? = null,
    var subject: String? = null,
    var submitDGH: List<SubmitDGH>? = null,
    var supportingDocumentList: List<SupportingDocumentGH>? = null,
    var user_id: String? = null,
    var req_input_list: List<String>? = null,
    var otp: String? = null,
    var dgh_submitted_ui_reference: List<String>? = null
)
