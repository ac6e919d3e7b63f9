/*
 * Runs the get-OTP fetch on the IO dispatcher and dismisses the progress dialog whether the fetch
 * finishes or throws.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog

import api_calls.LoginService

import bajaj.customer.screens.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOtpRequest(
    private val proDialog: Dialog,
    private val activity: OTPActivity,
    private val loginService: LoginService,
    private val requestId: Int
) {

    suspend fun execute() {
        try {
            // Only the network call runs on IO; GetOtpIoWork switches back to Main itself to
            // handle the result.
            withContext(Dispatchers.IO) {
                GetOtpIoWork(loginService, requestId, activity).execute()
            }
            proDialog.dismiss()
        } catch (e: Exception) {
            proDialog.dismiss()
            // Cancellation is rethrown after the dialog is dismissed, so the coroutine still ends
            // cancelled and no error alert is shown for it.
            if (e is CancellationException) throw e
            if (!"production".equals("preprod", ignoreCase = true)) {
                val message = activity.getString(R.string.unable_to_complete_operation)
                val alert = activity.getString(R.string.alert)
                activity.displayAlert(message, alert)
            }
        }
    }
}
