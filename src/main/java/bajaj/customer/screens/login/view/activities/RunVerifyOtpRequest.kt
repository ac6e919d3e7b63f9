package bajaj.customer.screens.login.view.activities

import android.app.Dialog
import android.content.Context
import api_calls.LoginService
import bajaj.customer.screens.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request on the IO dispatcher.
 */
internal suspend fun runVerifyOtpRequest(
    loginService: LoginService,
    userId: String,
    requestID: Int,
    otpEntered: String,
    activity: OTPActivity,
    screenMode: String,
    context: Context,
    proDialog: Dialog
) {
    try {
        withContext (Dispatchers.IO) {//change the Thread for this Function to the IO thread
            requestVerifyOtp(loginService, userId, requestID, otpEntered, activity, screenMode,context,proDialog) //request is sent to the web service here
        }
    }
    catch (e: Exception) {
        proDialog.dismiss()
        if (e is CancellationException) throw e
        activity.displayAlert(activity.getString(R.string.unable_to_complete_operation),activity.getString(R.string.alert)) //when exception occurs
    }
}
