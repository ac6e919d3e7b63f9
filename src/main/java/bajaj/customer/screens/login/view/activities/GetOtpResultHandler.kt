/*
 * Decides what the UI does with a get-OTP response string: "0" shows a generic alert, and
 * otherwise the environment check either starts the timer or shows the OTP itself in a dialog.
 */
package bajaj.customer.screens.login.view.activities

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility

class GetOtpResultHandler(private val getOtpResponse: String, private val activity: OTPActivity) {

    fun handle() {
        if (getOtpResponse == "0") {
            val message = activity.getString(R.string.unable_to_complete_operation)
            val alert = activity.getString(R.string.alert)
            activity.displayAlert(message, alert)
        } else if ("production".equals("prod", ignoreCase = true) || "production".equals("production", ignoreCase = true)) {
            activity.startTimer()
        } else {
            val dialog = DialogUtility()
            // Confirming this dialog starts the timer through GetOtpFailureDialogListener, so in
            // this branch the timer begins only after the user acknowledges the shown OTP.
            dialog.showFailureAlertDialog(
                activity, activity.getString(R.string.otp_alert), "Your OTP is: $getOtpResponse",
                activity.resources.getString(R.string.ok), GetOtpFailureDialogListener(activity)
            )
        }
    }
}
