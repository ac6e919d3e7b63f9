/*
 * Reads the app headers from MainActivity and sends the STP OTP request with them. It then
 * switches to the main thread to pass the response to stpOtpUiUpdate.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.SendOTPForSTPReq

internal suspend fun OtpFragment.sendOtpForStpRequest(stpService: STPService, request: SendOTPForSTPReq, activity: Context?) {
    val header = (myContext as MainActivity).getAppHeaders()
    val sotprn = stpService.sendOTPStopSTPService(request, header)
    withContext(Dispatchers.Main) {
        // activity must be non-null here, because `!!` throws otherwise.
        stpOtpUiUpdate(sotprn, this@sendOtpForStpRequest, activity!!)
    }
}
