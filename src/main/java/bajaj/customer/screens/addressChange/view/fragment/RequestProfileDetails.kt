/*
 * Fetches profile details, then on the main thread either passes a successful response to
 * proceedWithSuccessResponse or reports the failure, and calls getFirebaseDetails in every case.
 */
package bajaj.customer.screens.addressChange.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddressChangeFragment.requestProfileDetails(
    service: ProfileDetailsService,
    req: ProfileDetailsReq
) {
    val res = service.fetchProfileDetails(
            req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        if ("200".equals("${res.status_code}", true)) {
            if ("Success".equals("${res.status}", true)) {
                // Unlike the failure branches, this branch does not hide the progress indicator in
                // this function.
                proceedWithSuccessResponse(res)
            } else {
                Utility.validateServiceFailure(
                    myContext, "${res.status_code}", res.status_msg!!)
                (myContext as MainActivity).showHideProgress(false)
            }
        } else {
            Utility.validateServiceErrors(
                myContext, "${res.status_code}", res.status_msg!!)
            (myContext as MainActivity).showHideProgress(false)
        }
        // Runs after success and failure alike, still on the main thread.
        getFirebaseDetails()
    }
}
