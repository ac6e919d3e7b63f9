/*
 * Reads the submit-DGH response and starts revival payment when it reports success. It gathers
 * policy numbers and summed amounts from the earlier selection and requests a payment link.
 * Otherwise it shows the response message in a failure alert. The progress indicator is hidden
 * after either branch.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.appconstants.AppConstants

/**
 * Process submit DGH response and continue to payment flow if success.
 */
internal fun SummaryFragment.handleSubmitDghResult() {
    // The comparison ignores case and uses the string form of the code, so a numeric 200 matches.
    if ("200".equals(
            submitRevivalDGHResponse!!.status_code.toString(),
            true
        )
    ) {
        if ("Success".equals(
                submitRevivalDGHResponse!!.status.toString(),
                true
            )
        ) {
            // A null or empty selection skips payment without any alert.
            if (oldList != null) {
                val oldList1 = oldList as ArrayList<PayPremiumPolicyList>
                val policyNumbers = ArrayList<String>()
                var totalSelectedAmount = 0.0
                if (oldList1.isNotEmpty()) {
                    if (oldList1.size > 1) {
                        AppConstants.Constants.MULTI_POLICY_SELECTED = true
                    } else {
                        AppConstants.Constants.MULTI_POLICY_SELECTED = false
                    }

                    for (loanST in oldList1) {
                        policyNumbers.add(loanST.policy_number!!)

                        val totalAmount = loanST.total_amount
                        // Blank or null amounts add nothing; for example "100.5", "" and "200"
                        // give 300.5.
                        if (!totalAmount.isNullOrBlank()) {
                            totalSelectedAmount += totalAmount.toDouble()
                        }

                    }
                    generatePaymentLink(
                        myPolicyList = policyNumbers,
                        amount = totalSelectedAmount.toString(),
                        isRevival = true,
                        paymentPolList = oldList1
                    )
                }
            }
        } else {
            // Code 200 with a non-success status shows the same alert as a non-200 code.
            displayPolicyLoanFailureAlert((submitRevivalDGHResponse!!.status_msg!!))
        }

    } else {
        displayPolicyLoanFailureAlert((submitRevivalDGHResponse!!.status_msg!!))
    }
    (myContext as MainActivity).showHideProgress(false)
}
