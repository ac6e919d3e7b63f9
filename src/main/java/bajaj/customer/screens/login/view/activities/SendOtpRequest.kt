/*
 * Runs the send-OTP call on the IO dispatcher. On success the progress dialog is left for
 * SendOtpResultHandler to dismiss, so only the failure path here dismisses it.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog

import api_calls.LoginService

import bajaj.customer.screens.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendOtpRequest(
    private val loginService: LoginService,
    private val activity: OTPActivity,
    private val proDialog: Dialog
) {

    suspend fun execute() {
        try {
            withContext(Dispatchers.IO) {
                SendOtpIoWork(loginService, activity, proDialog).execute()
            }
        } catch (e: Exception) {
            proDialog.dismiss()
            // Cancellation propagates after dismissal; any other exception, including one thrown
            // inside the result handler, becomes a generic alert.
            if (e is CancellationException) throw e
            val message = activity.getString(R.string.unable_to_complete_operation)
            val alert = activity.getString(R.string.alert)
            activity.displayAlert(message, alert)
        }
    }
}
