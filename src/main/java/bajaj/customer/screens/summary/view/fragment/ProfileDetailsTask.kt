/*
 * Coroutine block that checks the profile response already stored on SummaryFragment and reports
 * failures through Utility. It then marks profile loading as done and dismisses the mandate
 * progress.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.utils.Utility

import kotlinx.coroutines.CoroutineScope

class ProfileDetailsTask(private val summaryFragment: SummaryFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Both checks ignore case. A 200 code with any status other than Success goes to
        // validateServiceFailure, and any other code goes to validateServiceErrors.
        when {
            "200".equals(summaryFragment.profileServiceResponse!!.status_code.toString(), true) -> when {
                "Success".equals(summaryFragment.profileServiceResponse!!.status.toString(), true) -> {
                }
                else -> Utility.validateServiceFailure(summaryFragment.myContext, summaryFragment.profileServiceResponse!!.status_code.toString(), summaryFragment.profileServiceResponse!!.status_msg!!)
            }
            else -> Utility.validateServiceErrors(summaryFragment.myContext, summaryFragment.profileServiceResponse!!.status_code.toString(), summaryFragment.profileServiceResponse!!.status_msg!!)
        }
        // This and the next line run for every outcome, including a success that needs no further
        // action.
        summaryFragment.profileDone = true
        summaryFragment.dismissMandateProgress()
    }
}
