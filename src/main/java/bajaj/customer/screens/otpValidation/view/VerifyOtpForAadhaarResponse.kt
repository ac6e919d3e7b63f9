/*
 * Hides the progress indicator, then forwards every Aadhaar OTP result to the success handler
 * without checking it.
 */
package bajaj.customer.screens.otpValidation.view

import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPRes

internal fun OtpFragment.verifyOtpForAadhaarResponse(res: ValidateAadhaarOTPRes) {
    (myContext as MainActivity).showHideProgress(false)
    callVerifyOTPForAadhaarSuccessResponse(res)
}
