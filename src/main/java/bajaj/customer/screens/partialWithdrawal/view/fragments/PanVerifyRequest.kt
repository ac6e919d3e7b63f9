/*
 * Builds a PAN validation request from the given number plus fixed policy, source and user
 * constants, and sends it through the PAN service. The reply is stored in the fragment's
 * validatePANRes, and mIsPanVerified records the outcome. The proceed button is enabled only when
 * the status code is 200 and the status is Success. Every path, including a thrown exception,
 * hides the progress indicator.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import androidx.appcompat.widget.AppCompatButton

import api_calls.PANAdhaarService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.jetbrains.handson.mpp.mobile.models.PANValidateReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Verifies the PAN on the IO dispatcher, then updates the PAN field and proceed button on the main thread.
internal suspend fun PartialWithDrawalHomeFragment.panVerifyRequest(panCardNo: String, panService: PANAdhaarService) {
    try {
        val request = PANValidateReq()
        request.pan_no = panCardNo
        request.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        request.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        request.user_id = AppConstants.Constants.USER_ID
        withContext(Dispatchers.IO) {
            // The network call runs off the main thread. Casting myContext to MainActivity for the
            // headers throws if the context is anything else, and that lands in the catch block.
            validatePANRes = panService.validatePAN(request, (myContext as MainActivity).getAppHeaders())
            withContext(Dispatchers.Main) {
                // Both checks compare text and ignore case. So a 200 reply whose status is not
                // Success still counts as a failure, which is the branch below.
                if ("200".equals(validatePANRes!!.status_code.toString(), true)) {
                    if ("Success".equals(validatePANRes!!.status.toString(), true)) {
                        mIsPanVerified = true
                        binding.panCardTIL.error = ""
                        binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
                        val proceedBtn = requireView().findViewById<AppCompatButton>(R.id.buttonProceed)
                        Utility.makeButtonEnable(proceedBtn)
                    } else {
                        mIsPanVerified = false
                        binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                        val proceedBtn = requireView().findViewById<AppCompatButton>(R.id.buttonProceed)
                        Utility.makeButtonDisable(proceedBtn)
                        // On a business failure the service's own message is shown. A null
                        // status_msg makes the !! throw, and the catch block handles it.
                        Utility.validateServiceFailure(myContext, validatePANRes!!.status_code.toString(), validatePANRes!!.status_msg!!)
                    }
                } else {
                    mIsPanVerified = false
                    binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                    val proceedBtn = requireView().findViewById<AppCompatButton>(R.id.buttonProceed)
                    Utility.makeButtonDisable(proceedBtn)
                    // A code other than 200 shows the generic technical message rather than any
                    // text from the service.
                    Utility.validateServiceFailure(myContext, validatePANRes!!.status_code.toString(), getString(R.string.pan_error_technical_msg))
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    } catch (e: Exception) {
        // Any exception clears the PAN icon instead of showing the not-verified one. This includes
        // a network failure or a null hit by a !!.
        binding.panCardET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        Utility.makeButtonDisable(binding.buttonProceed)
        (myContext as MainActivity).showHideProgress(false)
        mIsPanVerified = false
    }
}
