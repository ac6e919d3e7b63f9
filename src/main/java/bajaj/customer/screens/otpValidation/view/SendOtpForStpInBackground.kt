/*
 * Runs the send-OTP-for-STP call on the IO dispatcher through sendOtpForStpRequest. If an
 * exception escapes that call, it is caught here and the progress indicator is hidden.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.SendOTPForSTPReq

internal suspend fun OtpFragment.sendOtpForStpInBackground(activity: Context?, stpService: STPService, request: SendOTPForSTPReq) {
    try {
        // withContext rethrows anything thrown inside its block in this coroutine, so the catch
        // below also sees network failures and failed casts.
        withContext(Dispatchers.IO) {
            sendOtpForStpRequest(stpService, request, activity)
        }
    }catch (e: Exception){
        // Any failure only hides the progress indicator
        (activity as MainActivity).showHideProgress(false)
    }
}
