/*
 * Turns a FATCA declaration reply into an alert, then hides the progress indicator in every
 * branch.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import models.CommonGenericRes

internal fun SummaryFragment.fatcaSRResult(res: CommonGenericRes?) {
    // Only a status code of 200 with a status of Success shows the SR number; both checks ignore
    // case.
    if ("200".equals(res!!.status_code.toString(), true)) {
        if ("Success".equals(res.status.toString(), true)) {
            showMyAlert(res.status_msg.toString(), res.srn_no.toString())
        } else {
            displayPolicyLoanFailureAlert(res.status_msg!!)
        }
    } else {
        displayPolicyLoanFailureAlert(res.status_msg!!)
    }
    (myContext as MainActivity).showHideProgress(false)
}
