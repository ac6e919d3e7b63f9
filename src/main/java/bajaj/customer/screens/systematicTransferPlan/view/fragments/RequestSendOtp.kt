/*
 * Makes the send-OTP call with MainActivity's app headers on the caller's dispatcher, then handles
 * the result on the main dispatcher.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.SendOTPForSTPReq

internal suspend fun SystematicTransferPlanFragment.requestSendOtp(
    fragment: SystematicTransferPlanFragment,
    stpService: STPService,
    sendOTPReq: SendOTPForSTPReq,
    activity: Context
) {
    val sendOTPRes = stpService.sendOTPStopSTPService(sendOTPReq, (myContext as MainActivity).getAppHeaders())
    // Handling updates views and the progress indicator, which Android allows only on the main
    // thread.
    withContext(Dispatchers.Main) {
        handleSendOtpResponse(fragment, sendOTPRes, activity)
    }
}
