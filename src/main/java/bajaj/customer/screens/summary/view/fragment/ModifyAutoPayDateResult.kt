/*
 * Shows a CommonGenericRes reply to the user. A 200 code with a Success status, ignoring case,
 * gives the message and SR number; otherwise it shows a failure alert, and the progress indicator
 * then hides.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import models.CommonGenericRes

internal fun SummaryFragment.modifyAutoPayDateResult(res: CommonGenericRes?) {
    if ("200".equals(res!!.status_code.toString(), true)) {
        if ("Success".equals(res!!.status.toString(), true))
            showMyAlert(res.status_msg.toString(), res.srn_no.toString())
        else
            displayPolicyLoanFailureAlert(res.status_msg!!)

    } else {
        displayPolicyLoanFailureAlert(res.status_msg!!)
    }
    (myContext as MainActivity).showHideProgress(false)
}
