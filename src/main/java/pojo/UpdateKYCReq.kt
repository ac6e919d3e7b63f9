/*
 * Carries a KYC update request as a mutable bag of optional fields, where every property is
 * nullable and defaults to null, so callers set only the values a given request needs.
 */
package pojo

import kotlinx.serialization.Serializable

/**
 * With no SerialName overrides, each property name is used as the wire key exactly as spelled,
 * mixed casing included. Under default Json settings, fields still at null are left out when
 * encoding, and absent keys decode to null.
 */
@Serializable
data class UpdateKYCReq (
    var aadhaar_no: String?=null,
    var update_Flag: String?=null,
    var first_name: String?=null,
    var last_name: String?=null,
    var middle_name: String?=null,
    var pan_holder_first_name: String?=null,
    var pan_holder_middle_name: String?=null,
    var pan_holder_last_name: String?=null,
    var new_date_of_birth: String?=null,
    var pan: String?=null,
    var oldPan: String?=null,
    var oldAadhar: String?=null,
    var policy_no: String?=null,
    var request_source: String?=null,
    var supporting_document_format:String?=null,
    var supporting_document_proof: List<String>? =null,
    var user_id: String?=null,
    var request_submitted_by: String?=null,
    var pan_validation_status: String?=null,
    var status: String?=null,
    var validate: String?=null,
    var role: String?=null,
    var auto_close: String?=null,
    var nsdl_pan_name: String?=null,
    var cp_id: String?=null,
    var date_of_birth: String?=null,
    var nsdl_pan_holder_name: String?=null,
    var refNumForUIAadhar: String?=null,
    var cas_aadhar_seeding_flag: String?=null,
    var cas_dob_matching_flag: String?=null,
    var cas_name_matching_flag: String?=null,
    var cas_nsdl_pan_validation_status: String?=null
)
