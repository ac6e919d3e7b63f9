/*
 * Handles the stop-STP response stored on the fragment by passing it to one of three handlers,
 * then hides the progress indicator whatever the outcome.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

fun handleStopStpResult(fragment: SystematicTransferPlanFragment) {
    // stopSTPRes must be set before this runs, because every access uses !! and throws on null.
    if ("200".equals(fragment.stopSTPRes!!.status_code.toString(), true)) {
        if ("Success".equals(fragment.stopSTPRes!!.status.toString(), true)) {
            fragment.setStopFrequencyStatus(fragment.stopSTPRes!!)
        } else {
            // A 200 code with any status other than Success is reported as a service failure.
            Utility.validateServiceFailure(
                fragment.myContext,
                fragment.stopSTPRes!!.status_code.toString(),
                fragment.stopSTPRes!!.status_msg!!
            )
        }
    } else {
        Utility.validateServiceErrors(
            fragment.myContext,
            fragment.stopSTPRes!!.status_code.toString(),
            fragment.stopSTPRes!!.status_msg!!
        )
    }
    (fragment.myContext as MainActivity).showHideProgress(false)
}
