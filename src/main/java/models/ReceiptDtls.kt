/*
 * Carries one receipt's details, tied to a policy number, as nullable text.
 */
package models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is missing.
 */
@Serializable
data class ReceiptDtls(
    var rcpt_amount: String?= null,
    var rcpt_date: String? = null,
    var rcpt_no: String? = null,
    var rcpt_notes: String? = null,
    var rcpt_pay_mode: String? = null,
    var rcpt_stm_emp_code: String? = null,
    var rcpt_type: String? = null,
    var rcpt_user_code: String? = null,
    var policy_no: String? = null

)
