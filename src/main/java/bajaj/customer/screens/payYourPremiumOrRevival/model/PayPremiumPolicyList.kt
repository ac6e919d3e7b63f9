/*
 * Holds one policy's premium-payment and revival details as a mutable data class in which every
 * field is nullable, so amounts, dates and most flags stay unparsed strings.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.model

/**
 * Every property has a default, so a no-argument constructor exists; only set_selected and
 * is_lapsed are Booleans, and both start as false.
 */
data class PayPremiumPolicyList(
    var policy_number: String? = null,
    var status: String? = null,
    var premium_frequency: String? = null,
    var premium_due_date: String? = null,
    var premium_amount: String? = null,
    var set_selected: Boolean? = false,
    var is_lapsed: Boolean? = false,
    var late_fees: String? = null,
    var gst: String? = null,
    var invoice_date: String? = null,
    var total_amount: String? = null,
    var is_opus_pol: String? = null,
    var product_name: String? = null,
    var dgh_applicable: String? = null,
    var revival_charges: String? = null,
    var interest_amount: String? = null,
    var cda_charges: String? = null,
    var suspense_amount: String? = null,
    var is_revivable: String? = null,
    var auto_payment_allowed: String? = null,
    var up_to_due_date: String? = null,
    var prefer_date: String? = null,
    var representment_date: String? = null,
    var solution_id:String? = null
)
