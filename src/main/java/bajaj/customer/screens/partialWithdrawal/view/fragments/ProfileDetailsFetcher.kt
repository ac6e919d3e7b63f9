/*
 * Fetches profile details with the activity's app headers and stores the response on the fragment,
 * then switches to the main dispatcher where ProfileDetailsResultHandler reads that stored
 * response rather than receiving it as an argument.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileDetailsFetcher(private val fragment: PartialWithDrawalHomeFragment, private val profileDetailsService: ProfileDetailsService, private val profileDetailsReq: ProfileDetailsReq) {
    suspend fun fetch() {
        fragment.profileServiceResponse = profileDetailsService.fetchProfileDetails(profileDetailsReq,(fragment.myContext as MainActivity).getAppHeaders())
        withContext(Dispatchers.Main) {
            ProfileDetailsResultHandler(fragment).handle()
        }
    }
}
