/*
 * Fetches fund details with the activity's app headers, stores the response on the fragment, then
 * refreshes the fund UI on the main dispatcher.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import api_calls.FundDetailsService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.FundDetailsReq

internal suspend fun MyPolicyDetailsFragment.fetchFundDetails(
    api: FundDetailsService,
    req: FundDetailsReq
) {

    fundDetailRes = api.callFundDetails(req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        updateFundDetailsUi()
    }

}
