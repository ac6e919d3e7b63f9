/*
 * Calls the fund switch service with the activity's app headers, stores the non-null reply in
 * fundSwitchRes, then runs fundSwitchResult on the main thread.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.FundDetailsService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.FundSwitchReq

internal suspend fun SummaryFragment.fundSwitchCall(fundService: FundDetailsService, req: FundSwitchReq) {
    val headers = (myContext as MainActivity).getAppHeaders()
    fundSwitchRes = fundService.callFundSwitch(req, headers)!!
    withContext(Dispatchers.Main) {
        fundSwitchResult()
    }
}
