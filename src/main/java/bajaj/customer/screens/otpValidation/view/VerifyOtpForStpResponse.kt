/*
 * Resets the shared OTP_VERIFIED_PASS flag and hides progress. It then hands the response, the
 * fragment's otpHandler and the activity to the STP success callback.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.VerifyOTPResNew

internal fun OtpFragment.verifyOtpForStpResponse(activity: Context?, votprn: VerifyOTPResNew) {
    AppConstants.Constants.OTP_VERIFIED_PASS = false
    (activity as MainActivity).showHideProgress(false)
    // otpHandler must be set, because `!!` throws otherwise.
    callVerifyOtpAPIForSTPAPISuccess(votprn, otpHandler!!, activity)
}
