/*
 * Applies the send-OTP response to OTPActivity. On status code 200 with status Success it stores
 * the response and request id, shows the status message, and then either starts the timer or
 * fetches the OTP with that id. Error and other statuses show the server message in an alert, and
 * any other code goes to Utility.validateServiceErrors.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

import models.LoginBasicRes

class SendOtpResultHandler(
    private val proDialog: Dialog,
    private val sendOTPRes: LoginBasicRes?,
    private val activity: OTPActivity
) {

    fun handle() {
        // Dismissed first so the progress dialog closes on every branch, including a null
        // response, which throws at the !! below and reaches SendOtpRequest's generic alert.
        proDialog.dismiss()

        // The code is compared as text, so a numeric 200 matches through toString, while a null
        // code becomes "null" and takes the service-error branch.
        if ("200".equals(sendOTPRes!!.status_code.toString(),ignoreCase = true)) {
            if ("Success".equals(sendOTPRes.status.toString(), ignoreCase = true)) {
                Log.d("sendOTPRes :", sendOTPRes.toString())
                activity.sendOTPResObj = sendOTPRes
                activity.findViewById<AppCompatTextView>(R.id.otpTextMsgTV).text =
                    sendOTPRes.status_msg
                // This must be set before the environment check, because callGetOtpAPI is passed
                // the value read back from the activity.
                activity.requestId = sendOTPRes.requestId
                if ("production".equals("prod", ignoreCase = true) || "production"
                    .equals("production", ignoreCase = true)
                ) {
                    activity.startTimer()
                } else {
                    activity.callGetOtpAPI(activity.requestId!!)
                }
            } else if ("Error".equals(sendOTPRes.status.toString(), ignoreCase = true)) {
                Log.d("sendOTPRes Fail:", sendOTPRes.toString())
                activity.displayAlert(
                    sendOTPRes.status_msg.toString(),
                    activity.getString(R.string.alert)
                )
            } else {
                activity.displayAlert(
                    sendOTPRes.status_msg.toString(),
                    activity.getString(R.string.alert)
                )
            }
        } else {
            Utility.validateServiceErrors(
                activity,
                sendOTPRes.status_code.toString(),
                sendOTPRes.status_msg!!,
                false
            )
        }
    }
}
