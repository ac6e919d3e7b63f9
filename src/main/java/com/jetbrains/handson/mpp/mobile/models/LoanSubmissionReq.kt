package com.jetbrains.handson.mpp.mobile.models

import kotlinx.serialization.Serializable

import pojo.FATCADeclReq

/**
 * Policy loan application: applicant, bank account, address, documents and FATCA form; every field defaults to null.
 */
@Serializable
data class LoanSubmissionReq(
    var partner_id: String? = null,
    var part_id: String? = null,
    var user_id: String? = null,
    var request_source: String? = null,
    var source_name: String? = null,
    var request_type: String? = null,
    var policy_no: String? = null,
    var policy_numbers_comma_separated: String? = null,
    var policy_holder_name: String? = null,
    var life_assured_name: String? = null,
    var relationship_with_ph: String? = null,
    var ip_type: String? = null,
    var is_eligible: String? = null,
    var tech_flag: String? = null,
    var sum_assured: String? = null,
    var loan_amount: String? = null,
    var loan_interest_perc: String? = null,
    var eligible_loan_amount: String? = null,
    var outstanding_loan_amount: String? = null,
    var pan: String? = null,
    var aadhar_no: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var alternate_no: String? = null,
    var current_resident_status: String? = null,
    var nationality: String? = null,
    var account_holder_name: String? = null,
    var account_number: String? = null,
    var bank_account_type: String? = null,
    var bank_name: String? = null,
    var bank_branch: String? = null,
    var bank_city: String? = null,
    var ifsc_code: String? = null,
    var micr_code: String? = null,
    var add_account: String? = null,
    var name_verified: String? = null,
    var account_verified: String? = null,
    var otp_verified_time: String? = null,
    var verified_timestamp: String? = null,
    var building_no: String? = null,
    var door_no: String? = null,
    var street_name: String? = null,
    var city: String? = null,
    var district: String? = null,
    var state: String? = null,
    var pincode: String? = null,
    var docList: List<Doc>? = null,
    var fatcaFormReq: FATCADeclReq? = null
)
