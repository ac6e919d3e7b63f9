/*
 * Turns an Aadhaar OTP response into UI effects: only a 200 code with a Success status starts the
 * countdown, and every branch then hides the progress indicator.
 */
package bajaj.customer.screens.otpValidation.view

import android.util.Log

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes

internal fun aadhaarOtpUiUpdate(aadhaarOTPRes: AadhaarOTPRes,fragment: OtpFragment) {
    // A null status_code becomes the string "null" through toString, so it fails the "200" check
    // and goes to validateServiceErrors.
    if (aadhaarOTPRes?.status_code.toString()
            .equals("200", ignoreCase = true)
    ) {
        if (aadhaarOTPRes.status.toString().equals("Success", ignoreCase = true)) {
            Log.d("generateOTPRes", aadhaarOTPRes.toString())
            fragment.setCountDown()

        } else {
            // A 200 code with a non-Success status counts as a service failure.
            Utility.validateServiceFailure(fragment.myContext,
                aadhaarOTPRes.status_code.toString(),
                aadhaarOTPRes.status_msg ?: "");
        }
    } else {
        Utility.validateServiceErrors(fragment.myContext,
            aadhaarOTPRes.status_code.toString(),
            aadhaarOTPRes.status_msg ?: "");
    }
    (fragment.myContext as MainActivity).showHideProgress(false)
}
