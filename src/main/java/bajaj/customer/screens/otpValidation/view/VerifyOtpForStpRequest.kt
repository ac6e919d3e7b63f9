/*
 * Calls the STP verify-OTP service with MainActivity's headers. It then switches to the main
 * thread so verifyOtpForStpResponse can update the UI with the response.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.VerifyOTPReqNew

internal suspend fun OtpFragment.verifyOtpForStpRequest(stpService: STPService, request: VerifyOTPReqNew, activity: Context?) {
    val header = (myContext as MainActivity).getAppHeaders()
    val response = stpService.verifyOTPStopSTPService(request, header)
    // activity stays nullable here and is cast to MainActivity only inside the response handler.
    withContext(Dispatchers.Main) {
        verifyOtpForStpResponse(activity, response)
    }
}
