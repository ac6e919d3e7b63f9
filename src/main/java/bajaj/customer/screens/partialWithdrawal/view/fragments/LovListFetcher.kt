/*
 * Requests the resident status list with the activity's app headers, then switches to the main
 * dispatcher so LovListResultHandler can update the fragment's list and spinner on the UI thread.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LovListFetcher(private val lovService: LovService, private val fragment: PartialWithDrawalHomeFragment) {
    suspend fun fetch() {
        val lovRes = lovService.getMutlipleLOVs(
            LovConstants.PARTIAL_WITHDRAWL_RESIDENT_STATUS,
            (fragment.myContext as MainActivity).getAppHeaders())
        withContext(Dispatchers.Main) {
            LovListResultHandler(lovRes, fragment).handle()
        }
    }
}
