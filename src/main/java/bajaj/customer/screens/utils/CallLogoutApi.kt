/*
 * Logs the saved user out on the server, then optionally ends the session on the device. The
 * request is filled from the stored user id and token on the IO dispatcher. When navToLogin is
 * true, TinyDB is cleared and the login screen is opened on Main once the call returns.
 */
package bajaj.customer.screens.utils

import android.content.Context

import api_calls.LoginService

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import models.LogoutRes

import pojo.LogoutReq

suspend fun callLogoutApi(myContext: Context, loginService: LoginService, navToLogin: Boolean) {
    try {
        withContext(Dispatchers.IO) {
            var logoutReq = LogoutReq()
            logoutReq.login_id =
                TinyDB(myContext).getString(myContext.getString(R.string.user_id))
            logoutReq.token =
                TinyDB(myContext).getString(myContext.getString(R.string.token_id))

            logoutReq.application = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

            val logoutRes: LogoutRes = loginService.callLogout(logoutReq)

            withContext(Dispatchers.Main) {
                if (navToLogin) {
                    TinyDB(myContext).apply {
                        clear()
                    }
                    NavUtil.navToLogin(myContext)
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from reading storage or from the network call lands here, so the local
        // sign-out still happens when the server call fails.
        if (navToLogin) {
            TinyDB(myContext).apply {
                clear()
            }
            NavUtil.navToLogin(myContext)
        }
    }
}
