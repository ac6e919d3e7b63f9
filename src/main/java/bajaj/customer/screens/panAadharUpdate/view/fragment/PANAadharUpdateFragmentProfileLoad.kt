/*
 * Fetches profile details off the caller's thread, stores the result in the fragment's
 * profileServiceResponse, and then runs the success handler on the main thread.
 */
package bajaj.customer.screens.panAadharUpdate.view.fragment

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PANAadharUpdateFragment.loadProfileDetails(profileDetailsReq: ProfileDetailsReq) {
    // The myContext cast means this only works while the fragment is hosted by MainActivity.
    profileServiceResponse = profileDetailsService.fetchProfileDetails(profileDetailsReq, (myContext as MainActivity).getAppHeaders())
    // The response is handled on the main thread
    withContext(Dispatchers.Main) {
        performProfileSuccess()
    }
}
