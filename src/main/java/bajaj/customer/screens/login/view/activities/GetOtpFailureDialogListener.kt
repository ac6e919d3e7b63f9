/*
 * Restarts the OTP activity's timer when the user confirms the failure dialog; declining does
 * nothing.
 */
package bajaj.customer.screens.login.view.activities

import bajaj.customer.screens.utils.OnDialogOptionSelected

class GetOtpFailureDialogListener(private val activity: OTPActivity) : OnDialogOptionSelected {
    override fun onYes() {
        activity.startTimer()
    }

    override fun onNo() {}
}
