/*
 * Fetches the profile with the activity's app headers, then on the main thread renders it only
 * when the code is 200 and the status is Success, ignoring case. Other results go to the failure
 * or error handler, and the progress indicator is hidden in each case.
 */
package bajaj.customer.screens.myProfile.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProfileFragment.fetchProfileDetails(
    service: ProfileDetailsService,
    req: ProfileDetailsReq
) {
    val res = service.fetchProfileDetails(req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // The code is compared as text, so whatever its type, only a value printing as 200 passes.
        val status_code = "200".equals(res.status_code.toString(), true)
        if (status_code) {
            val status = "Success".equals(res.status.toString(), true)
            if (status) {
                loadProfileDetails(res)
            } else {
                Utility.validateServiceFailure(myContext,res.status_code.toString(),res.status_msg!!)
            }
        } else {
            Utility.validateServiceErrors(myContext,res.status_code.toString(),res.status_msg!!)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
