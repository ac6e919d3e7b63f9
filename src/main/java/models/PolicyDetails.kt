package models

import kotlinx.serialization.Serializable

/**
 * One policy of the customer, as the dashboard lists it. Every field defaults to null, so absent
 * keys decode as null; the order of the first 70 matters to callers that pass them by position.
 */
@Serializable
data class PolicyDetails(
    var cp_id: String? = null, var policy_no: String? = null, var status: String? = null, var assignee_flag: String? = null, var ip_name: String? = null,
    var bank_details_list: List<BankDetailsDashboard>? = null, var inception_date: String? = null, var dateOfCommencement: String? = null, var product_name: String? = null, var ei_account_number: String? = null,
    var sum_assured: String? = null, var premium: String? = null, var premium_GST: String? = null, var next_due_date: String? = null, var surrender_value: String? = null,
    var contract_id: String? = null, var prem_term: String? = null, var pol_term: String? = null, var last_premium_date: String? = null, var maturity_date: String? = null,
    var last_paid_year: String? = null, var policy_current_year: String? = null, var product_type: String? = null, var frequency: String? = null, var renew: String? = null,
    var switching: String? = null, var topup: String? = null, var rider: String? = null, var revival: String? = null, var frequency_change: String? = null,
    var fund_val_prm_paid: String? = null, var ip_dob: String? = null, var unclaimed_amount: String? = null, var ph_address: String? = null, var nominee_details: String? = null,
    var pan_no: String? = null, var prm_paid_amt: String? = null, var policy_status: String? = null, var account_stmt: String? = null, var partial_amt: String? = null,
    var payment_sms_flag: String? = null, var policy_ref: String? = null, var aadhar_no: String? = null, var pol_status: String? = null, var it_certificate: String? = null,
    var auto_status: String? = null, var prod_status_grp: String? = null, var bank_flag: String? = null, var mature_death: String? = null, var totalPremiumPaid: String? = null,
    var payment_method: String? = null, var variant: String? = null, var firstUnpaidPremium: String? = null, var fundUpdatefrequency: String? = null, var fund_name: String? = null,
    var fund_value: String? = null, var percentage: String? = null, var type: String? = null, var unit_balance: String? = null, var is_opus_policy: String? = null,
    var v_block_payment: String? = null, var v_contact2: String? = null, var v_ph_id: String? = null, var premium_amount: String? = null, var wheel_of_life: String? = null,
    var product_id: String? = null, var role_type: String? = null, var hms_cover_code: String? = null, var policyEligibleForCOEFlag: String? = null, var notify_msg: String? = null,
    var rider_array_for_ngin: List<String>? = null,
    var ph_name: String? = null,
    var graphData: GraphData? = null,
    var policyCommunicationAddress: PolicyCommunicationAddress? = null,
    var policy_type: String? = null,
    var ir_name: String? = null
)
