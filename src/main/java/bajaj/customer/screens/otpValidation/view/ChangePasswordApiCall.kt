/*
 * Verifies a password change: it fills a SendOTPReqForChangePass, calls verifyChangePassword on
 * the caller's dispatcher (Dispatchers.IO in changePasswordIoTask, which also catches its
 * exceptions), then switches to Main for changePasswordUiUpdate.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pojo.SendOTPReqForChangePass

internal suspend fun changePasswordApiCall(myOTP: String,encPsw: String,fragment: OtpFragment,loginService: LoginService,encKeyToProcess:String,activity: Context) {
    val sendOTPP = SendOTPReqForChangePass();
    sendOTPP.login_id = Constants.USER_ID
    sendOTPP.otp = myOTP
    sendOTPP.password = encPsw
    sendOTPP.referenceType = Constants.APPLICATION_SOURCE_ANDROID
    // requestIdForChangePass must be set on the fragment before this runs, because its current
    // value is sent as is.
    sendOTPP.requestId = fragment.requestIdForChangePass
    val sendOTPResNew =
        loginService.verifyChangePassword(sendOTPP,
            (fragment.myContext as MainActivity).getAppHeaders(),encKeyToProcess);

    // Back to the UI Dispatcher
    withContext(Dispatchers.Main) {
        changePasswordUiUpdate(fragment,sendOTPResNew,activity);
    }
}
