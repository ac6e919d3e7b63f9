/*
 * Fetches the OTP for a request id through the login service, then hands the raw response string
 * to GetOtpResultHandler on the main thread.
 */
package bajaj.customer.screens.login.view.activities

import api_calls.LoginService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOtpIoWork(
    private val loginService: LoginService,
    private val requestId: Int,
    private val activity: OTPActivity
) {

    suspend fun execute() {
        val getOTpResponse = loginService.getOTP(requestId)
        withContext(Dispatchers.Main) {
            GetOtpResultHandler(getOTpResponse, activity).handle()
        }
    }
}
