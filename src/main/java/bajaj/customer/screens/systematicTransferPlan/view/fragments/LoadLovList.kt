/*
 * Fetches several value lists in one request and hands the result to the fragment on the main
 * thread; it suspends, so it must run inside a coroutine.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLovList(lovService: LovService, fragment: SystematicTransferPlanFragment) {

    // The six list keys are joined with "&" into one query value.
    val lovList = LovConstants.TRANSFER_FREQUENCY + "&" + LovConstants.TRANSFER_DAY + "&" +
            LovConstants.TRANSFER_WEEK + "&" +
            LovConstants.STP_FUND_TYPE + "&" + LovConstants.FUND_SWITCH_IN + "&" +
            LovConstants.FUND_SWITCH_OUT

    val headers = (fragment.myContext as MainActivity).getAppHeaders()
    val listRes = lovService.getMutlipleLOVs(lovList, headers)

    withContext(Dispatchers.Main) {
        fragment.handleLovResponse(fragment, listRes)
    }
}
