/*
 * Sends the entered user id with the customer-portal source constant as an OTP request. It then
 * passes the response, which may be null, and the progress dialog to SendOtpResultHandler on the
 * main thread, which dismisses the dialog.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog

import api_calls.LoginService

import bajaj.customer.screens.utils.appconstants.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pojo.SendOTPReq

class SendOtpIoWork(
    private val loginService: LoginService,
    private val activity: OTPActivity,
    private val proDialog: Dialog
) {

    suspend fun execute() {
        val sendOTPReq = SendOTPReq(activity.userIDEntered, AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL)
        val sendOTPRes = loginService.callSendOTP(sendOTPReq)
        withContext(Dispatchers.Main) {
            SendOtpResultHandler(proDialog, sendOTPRes, activity).handle()
        }
    }
}
