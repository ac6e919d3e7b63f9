/*
 * Fetches profile details with the activity's app headers on the caller's dispatcher. It then
 * hands the response to applyProfileDetails on the main thread, where views may be changed.
 */
package bajaj.customer.screens.eiaActivation.view.fragment

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EIAActivationFragment.fetchProfileDetails(
    profileDetailsService: ProfileDetailsService,
    profileReq: ProfileDetailsReq,
) {
    // The cast requires myFragInstance to be a MainActivity, or this call throws before any
    // request is sent.
    val profileServiceResponse = profileDetailsService.fetchProfileDetails(profileReq, (myFragInstance as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) { applyProfileDetails(profileServiceResponse) }
}
