/*
 * Requests an Aadhaar OTP with the app headers from MainActivity, then switches to the Main
 * dispatcher so aadhaarOtpUiUpdate can touch the fragment. An exception from generateAadhaarOTP
 * propagates to the caller and skips the UI update.
 */
package bajaj.customer.screens.otpValidation.view

import bajaj.customer.screens.MainActivity

import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes

import api_calls.PANAdhaarService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun aadhaarOtpApiCall(panAdhaarService: PANAdhaarService,aadhaarOTPReq: AadhaarOTPReq,
                            fragment: OtpFragment) {
    val aadhaarOTPRes: AadhaarOTPRes =
        panAdhaarService.generateAadhaarOTP(aadhaarOTPReq,
            (fragment.myContext as MainActivity).getAppHeaders());
    // Back to the UI Dispatcher
    withContext(Dispatchers.Main) {
        aadhaarOtpUiUpdate(aadhaarOTPRes,fragment)
    }
}
