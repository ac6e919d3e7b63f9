/*
 * Routes the send-OTP response. On a 200 code with Success, it logs the response and passes it,
 * with the trimmed MOBILE_NO constant, to the fragment's veryOtpFlow. Other outcomes are reported
 * through Utility, and the progress indicator is then hidden through the given activity.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.SendOTPResNew

internal fun SystematicTransferPlanFragment.handleSendOtpResponse(fragment: SystematicTransferPlanFragment, sendOTPRes: SendOTPResNew, activity: Context) {

    if ("200".equals("${sendOTPRes.status_code}", true)) {
        if ("Success".equals("${sendOTPRes.status}", true)) {

            Log.d("sendOTPRes :", sendOTPRes.toString())

            fragment.veryOtpFlow(AppConstants.Constants.MOBILE_NO.trim().toString(), sendOTPRes)
        } else if ("Error".equals("${sendOTPRes.status}", true)) {
            Utility.validateServiceFailure(myContext, "${sendOTPRes.status_code}", sendOTPRes.status_msg!!)
        } else {
            Utility.validateServiceFailure(myContext, "${sendOTPRes.status_code}", sendOTPRes.status_msg!!)
        }
    } else {
        Utility.validateServiceErrors(myContext, "${sendOTPRes.status_code}", sendOTPRes.status_msg!!, false)
    }
    (activity as MainActivity).showHideProgress(false)

}
