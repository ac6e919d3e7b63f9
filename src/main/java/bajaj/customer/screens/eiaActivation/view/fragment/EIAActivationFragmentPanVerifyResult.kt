/*
 * Updates the PAN field from validatePANRes. Only a 200 code with status Success marks the PAN
 * verified and hides the EIA description. Any other result marks it unverified, shows the
 * not-verified icon and the description, and reports the failure.
 */
package bajaj.customer.screens.eiaActivation.view.fragment

import android.view.View
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility

internal fun EIAActivationFragment.applyPanVerifyResult() {
    // validatePANRes must already be set by fetchPanVerification, or the !! throws.
    if ("200".equals("${validatePANRes!!.status_code}", true)) {
        if ("Success".equals("${validatePANRes!!.status}", true)) {
            // Clears any error text left on the input layout.
            binding.tilPANumber.error = ""
            mIsPanVerified = true
            binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
            binding.eiaDescription.visibility = View.GONE
        } else {
            mIsPanVerified = false
            binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
            binding.eiaDescription.visibility = View.VISIBLE
            // For a 200 reply whose status is not Success, the server's own status_msg is shown.
            Utility.validateServiceFailure(mContext, "${validatePANRes!!.status_code}", validatePANRes!!.status_msg!!)
        }
    } else {
        mIsPanVerified = false
        binding.etPANumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
        binding.eiaDescription.visibility = View.VISIBLE
        // For a non-200 code, a fixed technical error string replaces the server message.
        Utility.validateServiceFailure(mContext, "${validatePANRes!!.status_code}", getString(R.string.pan_error_technical_msg))
    }
    (myFragInstance as MainActivity).showHideProgress(false)
}
