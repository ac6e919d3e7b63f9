/*
 * Sends a premium redirection request with the activity's app headers. Back on the main thread, it
 * shows the returned status message and service request number on success, or a failure alert
 * otherwise, and then hides the progress indicator.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.PremiumRedirectionService

import bajaj.customer.screens.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pojo.PremiumRedirectionSrReq

suspend fun callPremiumRedirectionSrService(premiumRedirectionServiceApi: PremiumRedirectionService,
                                            premiumRedirectionSrReq: PremiumRedirectionSrReq, summaryFragment: SummaryFragment) {
    val appHeaders = (summaryFragment.myContext as MainActivity).getAppHeaders();
    val commonGenericRes = premiumRedirectionServiceApi.premiumRedirectionSrService(premiumRedirectionSrReq,appHeaders)
    withContext(Dispatchers.Main)
    {
        // Success needs both status_code "200" and status "Success", each compared ignoring case.
        // The !! makes a null response throw before any alert is shown or progress is hidden.
        if ("200".equals(commonGenericRes!!.status_code.toString(), true)) {
            if ("Success".equals(commonGenericRes.status.toString(),true)) {
                summaryFragment.showMyAlert(commonGenericRes.status_msg.toString(),commonGenericRes.srn_no.toString())
            } else {
                summaryFragment.displayPolicyLoanFailureAlert(commonGenericRes.status_msg!!)
            }
        }else {
            summaryFragment.displayPolicyLoanFailureAlert(commonGenericRes.status_msg!!)
        }
        (summaryFragment.myContext as MainActivity).showHideProgress(false)
    }
}
