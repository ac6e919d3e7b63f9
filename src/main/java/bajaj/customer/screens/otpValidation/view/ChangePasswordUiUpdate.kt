/*
 * Passes the change-password response and the fragment's otpHandler to the fragment on the Main
 * dispatcher, then hides the progress indicator.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context

import bajaj.customer.screens.MainActivity

import models.LoginBasicRes

internal suspend fun changePasswordUiUpdate(fragment:OtpFragment, sendOTPResNew: LoginBasicRes, activity: Context) {
    fragment.callChangePasswordAPISuccess(sendOTPResNew,
        fragment.otpHandler, activity);
    (activity as MainActivity).showHideProgress(false)
}
