/*
 * Extends the fragment with a suspending fetch that stores the NAV history reply on the fragment,
 * then passes it to the response handler on the main thread.
 */
package bajaj.customer.screens.fundPerformance.view.fragment

import api_calls.FundNAVDetailService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.FundNAVHistoryReq
import kotlin.jvm.internal.Ref

//Util functions for FundPerformanceDetailsFragment

internal suspend fun FundPerformanceDetailsFragment.fetchNavHistory(fundDetailService: FundNAVDetailService, fundNAVHistoryReq: Ref.ObjectRef<FundNAVHistoryReq>) {
    // The context must be a MainActivity, or this cast throws before any request is sent.
    fundNAVHistoryRes = fundDetailService.callFundNAVHistory(fundNAVHistoryReq.element, (myContext as MainActivity).getAppHeaders())

    // The handler works on views, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        handleNavHistoryResponse()
    }
}
