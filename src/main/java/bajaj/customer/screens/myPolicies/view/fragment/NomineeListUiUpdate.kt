/*
 * With status code 200 and status Success, hides the progress indicator and shows the stored
 * nominees. Other statuses report a service failure, and other codes report a service error.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

internal fun MyPolicyDetailsFragment.updateNomineeListUi() {
    if ("200".equals(nomineeListRes!!.status_code.toString(), true)) {
        (myContext as MainActivity).showHideProgress(false)
        if ("Success".equals(nomineeListRes!!.status.toString(), true)) {
            Log.d("nomineeListRes:", nomineeListRes.toString())
            displayNomineeDetails(nomineeListRes)
        } else {
            // Failure is reported only when the policy status is not in dimScreenVals, and a null
            // policy status throws.
            if (!dimScreenVals.contains(currentPolicy.policy_status!!)) {
                Utility.validateServiceFailure(myContext, nomineeListRes!!.status_code.toString(),nomineeListRes!!.status_msg!!
                )
            }
        }
    } else {
        (myContext as MainActivity).showHideProgress(false)
        Utility.validateServiceErrors(myContext, nomineeListRes!!.status_code.toString(),nomineeListRes!!.status_msg!!)
    }
}
