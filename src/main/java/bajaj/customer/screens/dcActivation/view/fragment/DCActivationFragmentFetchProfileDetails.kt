/*
 * Fetches profile details for the given request into profileServiceResponse, then calls
 * handleProfileDetailsResponse on the main thread, which reads that field.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DCActivationFragment.fetchProfileDetails(profileDetailsReq: ProfileDetailsReq) {
    // A myContext that is not a MainActivity makes this cast throw.
    profileServiceResponse = profileDetailsService.fetchProfileDetails(profileDetailsReq,
            (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handleProfileDetailsResponse()
    }
}
