/*
 * Requests three named value lists in one call, then passes the response to the fragment's handler
 * on the main thread.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FundSwitchFragment.fetchLovList(lovService: LovService) {
    // The list names are joined with & so that a single request returns all three lists.
    val lov = "${LovConstants.FUND_SWITCH_FUND_TYPE}" + "&" + "${LovConstants.FUND_SWITCH_IN}" + "&" + "${LovConstants.FUND_SWITCH_OUT}"
    val lovRes = lovService.getMutlipleLOVs(lov, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handleLovResponse(lovRes)
    }
}
