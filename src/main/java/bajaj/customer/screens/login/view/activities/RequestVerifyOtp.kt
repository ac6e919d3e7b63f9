/*
 * Sends the entered OTP to the login service and passes the reply on for handling. The request
 * combines fixed source and ISD constants with the user id, request id and OTP. The captcha and
 * sid from the reply are stored on the activity. Handling then switches to the main dispatcher.
 * runVerifyOtpRequest calls this on Dispatchers.IO.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import api_calls.LoginService
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.LoginBasicRes
import pojo.VerifyOTPReq

internal suspend fun requestVerifyOtp(
    loginService: LoginService,
    userId: String,
    requestID: Int,
    otpEntered: String,
    activity: OTPActivity,
    screenMode: String,
    context: Context,
    proDialog: Dialog
) {
    val verifyOTPReq = VerifyOTPReq(
        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST,
        userId,
        AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
        requestID,
        otpEntered,
        AppConstants.Constants.ISD_CODE
    )
    // Any exception from this call propagates to runVerifyOtpRequest, which dismisses the dialog
    // and shows an alert.
    val verifyOTPRes : LoginBasicRes = loginService.callVerifyOTP(verifyOTPReq)
    Log.d("verifyOTPRes :",verifyOTPRes.status.toString())
    try {
        // A null captcha throws here and skips the sid assignment. A null sid throws at its own
        // line. Either way the catch lets the response still reach the handler.
        activity.imageBase64 = verifyOTPRes.captcha!!
        val imageByteArray = Base64.decode(activity.imageBase64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
        activity.sid = verifyOTPRes.sid!!
        Log.d("TAG", "callVerifyOtpAPI:sid received")
        Log.d("TAG", "callVerifyOtpAPI:imageBase64 length ${activity.imageBase64.length}")
    }
    catch (e: Exception){
        e.printStackTrace()
    }
    // The handler starts activities and shows dialogs, so it has to run on the main thread.
    withContext (Dispatchers.Main) { //in mainThread
        handleVerifyOtpResponse(verifyOTPRes, screenMode, context,activity,proDialog)
    }
}
