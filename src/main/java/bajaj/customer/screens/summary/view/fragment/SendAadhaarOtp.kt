/*
 * Requests an Aadhaar OTP using the given request and the activity's app headers. On the main
 * thread it then either opens OTP verification or reports the failure, and it hides the progress
 * indicator on every path.
 */
package bajaj.customer.screens.summary.view.fragment

import android.util.Log

import api_calls.PANAdhaarService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendAadhaarOtp(service: PANAdhaarService, aadhaarOTPReq: AadhaarOTPReq, summaryFragment: SummaryFragment, updateKYCReq: String) {
    val res: AadhaarOTPRes? = service.generateAadhaarOTP(aadhaarOTPReq, (summaryFragment.myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // A 200 code with status Success passes, with case ignored. A 200 code with any other
        // status goes to validateServiceFailure, and other codes go to validateServiceErrors.
        when {
            "200".equals(res!!.status_code.toString(), true) -> when {
                "Success".equals(res.status.toString(), true) -> {
                    Log.d("generateOTPRes", res.toString())
                    // updateKYCReq is passed on unchanged for the verification step.
                    summaryFragment.navigateToVerifyOTP(res, updateKYCReq)
                }
                else -> Utility.validateServiceFailure(summaryFragment.myContext, res.status_code.toString(), res.status_msg!!)
            }
            else -> Utility.validateServiceErrors(summaryFragment.myContext, res.status_code.toString(), res.status_msg!!)
        }
        (summaryFragment.myContext as MainActivity).showHideProgress(false)
    }
}
