/*
 * Turns the stored online renewal validation response into screen state. A 200 code with Success
 * status and a non-empty payment list shows the premium layout and Proceed button, caches the
 * response and loads its rows. Every other outcome hides both views and reports an error. The
 * progress indicator is hidden afterwards in all cases.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import android.view.View
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails

internal fun PayURPremiumOrRevivalFragment.applyOnlineRenewalResult() {
    // Reads validateOnlineRenewalRes, so fetchOnlineRenewal must assign it first; code and status
    // match ignoring case.
    if ("200".equals(validateOnlineRenewalRes!!.status_code, ignoreCase = true)) {
        if ("Success".equals(validateOnlineRenewalRes!!.status, ignoreCase = true)) {
            if (!validateOnlineRenewalRes!!.payment_details_list.isNullOrEmpty()) {
                binding.mainPremiumLayout.visibility = View.VISIBLE
                binding.buttonProceed.visibility = View.VISIBLE
                // Caches the whole response in tinyDB under the validate_online_renewal_req string
                // key.
                tinyDB!!.putObject(
                    getString(R.string.validate_online_renewal_req),
                    validateOnlineRenewalRes!!
                )
                loadPageData(validateOnlineRenewalRes!!.payment_details_list as ArrayList<PaymentDetails>)

            } else {
                binding.buttonProceed.visibility = View.GONE
                binding.mainPremiumLayout.visibility = View.GONE
                showMyAlert("")
            }
        } else {
            binding.buttonProceed.visibility = View.GONE
            binding.mainPremiumLayout.visibility = View.GONE
            // status_msg must be non-null here, or the !! throws.
            showMyAlert(validateOnlineRenewalRes!!.status_msg!!)

        }
    } else {
        binding.buttonProceed.visibility = View.GONE
        binding.mainPremiumLayout.visibility = View.GONE
        Utility.validateServiceErrors(
            myContext,
            "" + validateOnlineRenewalRes!!.status_code,
            validateOnlineRenewalRes!!.status_msg!!
        )
    }
    (myContext as MainActivity).showHideProgress(false)

}
