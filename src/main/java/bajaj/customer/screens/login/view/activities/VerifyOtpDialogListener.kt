/*
 * Confirming the dialog opens LoginActivity with the activity's sid and captcha image string as
 * extras; declining does nothing.
 */
package bajaj.customer.screens.login.view.activities

import android.content.Intent

import bajaj.customer.screens.utils.OnDialogOptionSelected

class VerifyOtpDialogListener(private val activity: OTPActivity) : OnDialogOptionSelected {
    override fun onYes() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("sid", activity.sid)
        intent.putExtra("captcha", activity.imageBase64)
        activity.startActivity(intent)
    }

    override fun onNo() {}
}
