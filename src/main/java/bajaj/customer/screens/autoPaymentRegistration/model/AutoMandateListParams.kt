/*
 * Mutable record of one policy's auto-pay mandate details; all fields are nullable and default to
 * null, except set_selected and is_lapsed, which start false.
 */
package bajaj.customer.screens.autoPaymentRegistration.model

data class AutoMandateListParams(
    var policy_number: String? = null,
    var mandate_status: String? = null,
    var preferred_date: String? = null,
    var premium_frequency: String? = null,
    var premium_due_date: String? = null,
    var premium_amount: String? = null,
    var account_number: String? = null,
    var set_selected: Boolean? = false,
    var is_lapsed: Boolean? = false,
    var fees: String? = null,
    var gst: String? = null
)
