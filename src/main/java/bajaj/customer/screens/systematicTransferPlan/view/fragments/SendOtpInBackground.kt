/*
 * Starts the send-OTP request on the IO dispatcher, and requestSendOtp switches back to Main for
 * the response.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.SendOTPForSTPReq

internal suspend fun SystematicTransferPlanFragment.sendOtpInBackground(activity: Context, stpService: STPService, sendOTPReq: SendOTPForSTPReq) {

    // Any Exception thrown by the call or its handling ends here, and the only effect is hiding
    // the progress indicator, with no message shown.
    try {
        withContext(Dispatchers.IO) {
            this@sendOtpInBackground.requestSendOtp(this@sendOtpInBackground, stpService, sendOTPReq, activity)
        }
    } catch (e: Exception) {
        (activity as MainActivity).showHideProgress(false)
    }
}
