/*
 * Holds the fields of a child service request as one flat, mutable record that
 * kotlinx.serialization can encode and decode.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys as written; every field defaults to null, so omitted
 * keys decode to null; parent_sr_no is an Int while child_sr_no is a String; SrData must also be
 * serializable.
 */
@Serializable
data class ChildSrRequest(
    var allow_sr_new_status: String? = null,
    var assignee_name: String? = null,
    var auto_close: String? = null,
    var child_sr_no: String? = null,
    var parent_sr_no: Int? = null,
    var partner_id: String? = null,
    var policy_no: String? = null,
    var related_to_name: String? = null,
    var request_json: String? = null,
    var request_status: String? = null,
    var request_submitted_by: String? = null,
    var response_json: String? = null,
    var revival_period_over_case_approval_flag: String? = null,
    var source: String? = null,
    var sr_data: SrData? = null,
    var status_code: String? = null,
    var sub_sub_category: String? = null,
    var subject: String? = null,
    var success_message: String? = null
)
