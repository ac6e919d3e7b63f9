/*
 * Sends the stored topUpPremiumSrReqObj, which must be set beforehand, to the top-up service with
 * app headers, then applies the result on the main dispatcher.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import api_calls.TopupService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PaySuccessOrFailureFragment.fetchTopUpPremium(endpoints: TopupService) {
    val topupServiceRes = endpoints.callTopUpPremiumSr(topUpPremiumSrReqObj!!,
        (myContext as MainActivity).getAppHeaders())

    withContext(Dispatchers.Main) {
        applyTopUpPremiumResult(topupServiceRes)
    }
}
