package bajaj.customer.screens.otpValidation.view

import android.content.Context
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.VerifyOTPReqNew

internal suspend fun OtpFragment.verifyOtpForStpInBackground(activity: Context?, stpService: STPService, request: VerifyOTPReqNew) {
    try {
        // Errors from the request and its response handler are caught below. activity must be a
        // MainActivity there.
        withContext(Dispatchers.IO) {
            verifyOtpForStpRequest(stpService, request, activity)
        }
    }catch (e: Exception){
        // Any failure only hides the progress indicator
        (activity as MainActivity).showHideProgress(false)
    }
}
