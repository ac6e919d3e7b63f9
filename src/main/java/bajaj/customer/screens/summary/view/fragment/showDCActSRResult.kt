/*
 * Turns a DC activation service response into either a success alert or a failure alert, then
 * hides the progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import models.CommonGenericRes

fun showDCActSRResult(response: CommonGenericRes?, fragment: SummaryFragment) {
    // The `!!` throws on a null response. A null status_code becomes "null" and takes the failure
    // branch.
    if (response!!.status_code.toString().equals("200", true)) {
        if (response.status.toString().equals("Success", true)) {
            fragment.showMyAlert(response.status_msg.toString(), response.srn_no.toString())
        } else {
            fragment.displayPolicyLoanFailureAlert(response.status_msg!!)
        }
    } else {
        // status_msg must be non-null here.
        fragment.displayPolicyLoanFailureAlert(response.status_msg!!)
    }
    (fragment.myContext as MainActivity).showHideProgress(false)
}
