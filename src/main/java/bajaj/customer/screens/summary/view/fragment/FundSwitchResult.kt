/*
 * Reads the stored fundSwitchRes. A status code of 200 with a status of Success, both compared
 * ignoring case, shows the message and SR number; any other reply shows the failure alert.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity

internal fun SummaryFragment.fundSwitchResult() {
    if ("200".equals(fundSwitchRes.status_code.toString(), true)) {
        if ("Success".equals(fundSwitchRes.status.toString(), true))
            showMyAlert(fundSwitchRes.status_msg.toString(), fundSwitchRes.srn_no.toString())
        else
            displayPolicyLoanFailureAlert(fundSwitchRes.status_msg!!)

    } else {
        displayPolicyLoanFailureAlert(fundSwitchRes.status_msg!!)
    }
    (myContext as MainActivity).showHideProgress(false)
}
