/*
 * Logs the current user out through the login service, then handles the reply on the main thread.
 * The request is filled from global values in AppConstants, so those must be set before this is
 * called. A 200 code with status "Success" wipes TinyDB storage and goes to the login screen; any
 * other reply is passed to Utility as a failure or an error. The progress indicator is hidden
 * after whichever branch ran.
 */
package bajaj.customer.screens

import android.util.Log
import api_calls.LoginService
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.LogoutReq

suspend fun logoutApiCall(
    loginService: LoginService,
    activity: MainActivity
) {
    val logoutReq = LogoutReq()
    logoutReq.login_id = AppConstants.Constants.USER_ID
    logoutReq.token = AppConstants.Constants.VAL_TOK
    logoutReq.application = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

    // The network call runs on the caller's dispatcher; only the result handling below moves to
    // the main thread.
    val logoutServiceRes = loginService.callLogout(logoutReq)

    withContext(Dispatchers.Main) {
        // The code is compared as text after toString, so a numeric 200 and the string "200" both
        // match; anything else goes to validateServiceErrors.
        if (logoutServiceRes.status_code.toString() == "200") {
            if ("Success".equals(logoutServiceRes.status.toString(), ignoreCase = true)) {
                // Local storage is cleared before navigating, so the login screen starts with no
                // saved session values.
                TinyDB(activity.myContext).clear()
                //navigate to login
                NavUtil.navToLogin(activity.myContext)
            } else if ("Error".equals(logoutServiceRes.status.toString(), ignoreCase = true)
            ) {
                // The "Error" branch and the final else make the same failure call; only this one
                // also writes the reply to the debug log.
                Log.d("logoutServiceRes Fail:", logoutServiceRes.toString())
                //Show error
                Utility.validateServiceFailure(
                    activity.myContext,
                    logoutServiceRes.status_code.toString(),
                    logoutServiceRes.status_msg!!
                )
            } else {
                //show error
                Utility.validateServiceFailure(
                    activity.myContext,
                    logoutServiceRes.status_code.toString(),
                    logoutServiceRes.status_msg!!
                )
            }
        } else {
            // show error
            Utility.validateServiceErrors(
                activity.myContext,
                logoutServiceRes.status_code.toString(),
                logoutServiceRes.status_msg!!
            )
        }

        activity.showHideProgress(false)
    }
}
