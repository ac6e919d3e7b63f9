/*
 * Validates an Aadhaar OTP by calling the service with MainActivity's headers. The result then
 * goes to verifyOtpForAadhaarResponse on the main thread.
 */
package bajaj.customer.screens.otpValidation.view

import api_calls.PANAdhaarService
import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OtpFragment.verifyOtpForAadhaarRequest(panAdhaarService: PANAdhaarService, request: ValidateAadhaarOTPReq) {
    val header = (myContext as MainActivity).getAppHeaders()
    // This runs on the caller's dispatcher and nothing here catches failures, so exceptions
    // propagate to the caller.
    val res = panAdhaarService.validateAadhaarOTP(request, header)

    withContext(Dispatchers.Main) {
        verifyOtpForAadhaarResponse(res)
    }
}
