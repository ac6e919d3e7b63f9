/*
 * Holds the fields of a policy loan request, which is serialized as one object: policy and user
 * identifiers, tax-residency answers, supporting documents, bank credit details, loan and interest
 * figures, and a nested LoanSubmissionReq. Every property defaults to null, so an empty instance
 * can be built and then filled field by field.
 */
package pojo

import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys exactly as written, so renaming one changes the key.
 */
@Serializable
data class PolicyLoanReq(
    var cp_id: String? = null,
    var request_submitted_by: String? = null,
    var user_id: String? = null,
    var is_opus_policy: String? = null,
    var policy_no: String? = null,
    var request_source: String? = null,
    var tax_assesee_in_resident_country: String? = null,
    var tin_no: String? = null,
    var us_citizen: String? = null,
    var supportingDocumentList: MutableList<SupportingDocumentList>? = null,
    var direct_credit_details_list: MutableList<DirectCreditDetails>? = null,
    var outstanding_loan: String? = null,
    var outstanding_interest: String? = null,
    var eligible_loan_amount: String? = null,
    var availed_loan_amount: String? = null,
    var penny_drop_status: String? = null,
    var payment_method: String? = null,
    var interest_percentage: String? = null,
    var loan_interest_perc:String?=null,
    var loanSubmissionReq: LoanSubmissionReq? = null
)
