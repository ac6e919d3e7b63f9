/*
 * Shows the outcome of a payment frequency change on the fragment, then hides MainActivity's
 * progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import models.CommonGenericRes

 fun handlePaymentFreqResult(paymentFreqChangeRes: CommonGenericRes?,myFragment : SummaryFragment) {
    // The response must not be null. Only status_code 200 with status Success, compared ignoring
    // case, leads to the success alert. Anything else passes status_msg to the failure alert.
    if ("200".equals(paymentFreqChangeRes!!.status_code.toString(),ignoreCase = true)){
        if ("Success".equals(paymentFreqChangeRes.status.toString(),ignoreCase = true)){
            myFragment?.showMyAlert(paymentFreqChangeRes.status_msg.toString(),paymentFreqChangeRes.srn_no.toString())
        }else{
            myFragment.displayPolicyLoanFailureAlert(paymentFreqChangeRes.status_msg!!)
        }
    }else{
        myFragment.displayPolicyLoanFailureAlert(paymentFreqChangeRes.status_msg!!)
    }
    (myFragment?.myContext as MainActivity).showHideProgress(false)
}
