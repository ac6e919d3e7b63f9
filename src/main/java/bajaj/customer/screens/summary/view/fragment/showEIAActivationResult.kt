/*
 * Shows the stored EIA activation response as an alert and then hides the progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity

fun showEIAActivationResult(fragment: SummaryFragment) {
    // Both checks ignore case. For example, code "200" with status "FAILED" gives the failure
    // alert, as does any code other than "200".
    if (fragment.eidActivationRes.status_code.toString().equals("200", true)) {
        if (fragment.eidActivationRes.status.toString().equals("Success", true)) {
            fragment.showMyAlert(
                fragment.eidActivationRes.status_msg.toString(),
                fragment.eidActivationRes.srn_no.toString()
            )
        } else {
            // A null status_msg throws here, before the progress indicator is hidden.
            fragment.displayPolicyLoanFailureAlert(fragment.eidActivationRes.status_msg!!)
        }
    } else {
        fragment.displayPolicyLoanFailureAlert(fragment.eidActivationRes.status_msg!!)
    }
    (fragment.myContext as MainActivity).showHideProgress(false)
}
