/*
 * Builds a PAN validation request from the given number and fixed policy, source and user
 * constants. It then runs fetchPanVerification on the IO dispatcher, and result handling happens
 * in applyPanVerifyResult.
 */
package bajaj.customer.screens.eiaActivation.view.fragment

import android.view.View
import api_calls.PANAdhaarService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.jetbrains.handson.mpp.mobile.models.PANValidateReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EIAActivationFragment.verifyPan(pan: String, panAdhaarService: PANAdhaarService) {
    try {
        val panValidateReq = PANValidateReq()
        panValidateReq.pan_no = pan
        panValidateReq.policy_no = Constants.POLICY_FOR_APPLICATION
        panValidateReq.request_source = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        panValidateReq.user_id = Constants.USER_ID
        // fetchPanVerification switches back to Main for its view updates, so this returns only
        // after applyPanVerifyResult has run.
        withContext(Dispatchers.IO) { fetchPanVerification(panAdhaarService, panValidateReq) }
    } catch (e: Exception) {
        // Any exception from the request or its result handling ends here, leaving the PAN
        // unverified and the progress hidden.
        binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
        binding.eiaDescription.visibility = View.VISIBLE
        (myFragInstance as MainActivity).showHideProgress(false)
        mIsPanVerified = false
    }
}
