/*
 * Posts the fragment's residentReqObj with the activity's app headers. On the main thread it then
 * shows the outcome and hides the progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.UpdateResidentStatusService

import bajaj.customer.screens.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import models.CommonGenericRes

internal suspend fun updateResidentStatus(service: UpdateResidentStatusService, summaryFragment: SummaryFragment) {
    val res: CommonGenericRes? = service.postUpdateResidentService(summaryFragment.residentReqObj, (summaryFragment.myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // Only a 200 code with status Success, with case ignored, shows the success alert with the
        // message and SRN. Every other response shows its status message in the policy loan
        // failure alert.
        when {
            "200".equals(res!!.status_code.toString(), true) -> when {
                "Success".equals(res.status.toString(), true) -> summaryFragment.showMyAlert(res.status_msg.toString(), res.srn_no.toString())
                else -> summaryFragment.displayPolicyLoanFailureAlert(res.status_msg!!)
            }
            else -> summaryFragment.displayPolicyLoanFailureAlert(res.status_msg!!)
        }
        (summaryFragment.myContext as MainActivity).showHideProgress(false)
    }
}
