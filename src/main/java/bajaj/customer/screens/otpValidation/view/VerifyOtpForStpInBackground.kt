/*
 * Runs STP OTP verification on the IO dispatcher through verifyOtpForStpRequest. Any exception
 * from that path, including from the response handling on Main, is rethrown by withContext and
 * caught here.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context
import android.widget.Toast
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.VerifyOTPReqNew

internal suspend fun OtpFragment.verifyOtpForStpInBackground(activity: Context?, stpService: STPService, request: VerifyOTPReqNew) {
    try {
        withContext(Dispatchers.IO) {
            verifyOtpForStpRequest(stpService, request, activity)
        }
    }catch (e: Exception){
        // Any failure hides the progress indicator and tells the user
        (activity as MainActivity).showHideProgress(false)
        // Falls back to toString() when the exception has no localized message, so the toast never
        // shows null text.
        Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
    }
}
