/*
 * Requests the fees and GST figures for a fund switch on the caller's coroutine context and stores
 * the reply in feesGSTRes, then moves to the main thread to act on it. Status code 200 with status
 * "Success" (both ignoring case) goes to loadFeesGSTData, 200 with any other status goes to
 * validateServiceFailure, and any other code goes to validateServiceErrors; the progress indicator
 * is hidden after whichever branch runs.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import api_calls.FeesGSTService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun FundSwitchFragment.fetchFeesGst(
        feesGSTService: FeesGSTService, feesGSTReq: FeesGSTReq
    ) {
        val mainActivity = myContext as MainActivity
        val headersList = mainActivity.getAppHeaders()
        // A null reply throws here, before the main-thread block, so the progress indicator stays
        // visible in that case.
        feesGSTRes = feesGSTService.getFeesGST(feesGSTReq, headersList)!!

        withContext(Dispatchers.Main) {
            if ("200".equals(feesGSTRes!!.status_code.toString(), true)) {
                if ("Success".equals(feesGSTRes!!.status.toString(), true)) {
                    loadFeesGSTData(feesGSTRes)
                } else {
                    Utility.validateServiceFailure(
                        myContext, feesGSTRes!!.status_code.toString(), feesGSTRes!!.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceErrors(
                    myContext, feesGSTRes!!.status_code.toString(), feesGSTRes!!.status_msg!!
                )
            }
            (myContext as MainActivity).showHideProgress(false)
        }
    }
