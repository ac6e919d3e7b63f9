/*
 * Handles a send-OTP response for a contact: a 200 code with Success status stores the request id
 * and starts the countdown, other outcomes go to Utility's failure or error handlers, and the
 * progress indicator is hidden afterwards.
 */
package bajaj.customer.screens.otpValidation.view

import android.content.Context
import android.util.Log

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import models.SendOTPResNew

internal fun stpOtpUiUpdate(sendOTPRes: SendOTPResNew,fragment: OtpFragment,activity: Context) {

    // A null status_code becomes "null" through toString and goes to validateServiceErrors with
    // false as its last argument.
    if (sendOTPRes?.status_code.toString().equals("200", ignoreCase = true)) {
        if (sendOTPRes.status.toString().equals("Success", ignoreCase = true)) {
            Log.d("sendOTPRes :", sendOTPRes.toString());
            fragment.requestIDForContact = sendOTPRes.requestId!!

            // A request id of 0 skips both the countdown and the OTP fetch, but the progress
            // indicator is still hidden.
            if (fragment.requestIDForContact == null || fragment.requestIDForContact != 0) {
                if ("production".equals("prod", ignoreCase = true) || "production".equals("production", ignoreCase = true)) {
                    // call only send otp and timer
                    fragment.setCountDown()
                } else {
                    fragment.callGetOtpAPI(fragment.requestIDForContact!!)

                }
            }
        } else if (sendOTPRes.status.toString().equals("Error", ignoreCase = true)) {
            // Error and any other non-Success status both call validateServiceFailure with the
            // same arguments.
            Utility.validateServiceFailure(fragment.myContext,
                sendOTPRes.status_code.toString(),
                sendOTPRes.status_msg!!);
        } else {
            Utility.validateServiceFailure(fragment.myContext,
                sendOTPRes.status_code.toString(),
                sendOTPRes.status_msg!!);
        }
    } else {
        Utility.validateServiceErrors(fragment.myContext,
            sendOTPRes.status_code.toString(),
            sendOTPRes.status_msg!!, false);
    }
    (activity as MainActivity).showHideProgress(false)
}
