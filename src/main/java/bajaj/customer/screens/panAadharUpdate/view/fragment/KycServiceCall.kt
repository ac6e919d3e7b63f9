/*
 * Sends a KYC update request and acts on the reply once back on the main thread, so the network
 * call runs on whatever dispatcher the caller uses. A reply is a success only when its status code
 * is 200 and its status is Success, and then the app navigates home. Any other reply goes to
 * nameMismatchSRFailure with a generic message. The progress indicator is hidden on every path.
 */
package bajaj.customer.screens.panAadharUpdate.view.fragment

import api_calls.UpdateKYCService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.NavUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import pojo.UpdateKYCReq

/**
 * Posts the KYC update request and handles the response on the main thread.
 */
suspend fun PANAadharUpdateFragment.kycServiceCall(
    updateKYC: UpdateKYCService,
    kycReq: UpdateKYCReq,
) {
    // Headers come from the hosting activity, so myContext must be a MainActivity.
    val appHeaders = (myContext as MainActivity).getAppHeaders()
    val resUpdateKYC: CommonGenericRes? = updateKYC.postUpdateKYCService(kycReq, appHeaders)

    withContext(Dispatchers.Main) {
        // Both checks compare toString values case-insensitively, so a numeric 200 and the string
        // "200" both match.
        if ("200".equals(resUpdateKYC!!.status_code.toString(), ignoreCase = true)) {
            if ("Success".equals(resUpdateKYC.status.toString(), ignoreCase = true)) {
                NavUtil.navToHomeRefresh(myContext)
            } else {
                nameMismatchSRFailure(
                    kycReq,
                    getString(R.string.unable_to_complete_operation)
                )
            }
        } else {
            // A non-200 code takes the same failure path and message as a 200 reply whose status
            // is not Success.
            nameMismatchSRFailure(
                kycReq,
                getString(R.string.unable_to_complete_operation)
            )
        }
        (myContext as MainActivity).showHideProgress(false)
    }

}
