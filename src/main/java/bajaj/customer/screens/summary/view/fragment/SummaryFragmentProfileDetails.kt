package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch profile details service response and update main thread UI.
 */
internal suspend fun SummaryFragment.loadProfileDetails(
    profileDetailsService: ProfileDetailsService,
    profileDetailsReq: ProfileDetailsReq
) {
    // The fetch runs on the caller's dispatcher and its result is stored on the fragment before
    // the switch below.
    profileServiceResponse = profileDetailsService.fetchProfileDetails(
        profileDetailsReq,
        (myContext as MainActivity).getAppHeaders()
    )
    // ProfileDetailsTask updates views, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        ProfileDetailsTask(this@loadProfileDetails).invoke(this)
    }
}
