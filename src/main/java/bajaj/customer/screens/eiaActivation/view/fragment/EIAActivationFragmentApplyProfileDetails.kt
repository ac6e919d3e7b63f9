/*
 * Handles a fetched profile response on the main thread: a 200 status goes to
 * proceedWithProfileSuccess and any other code goes to Utility.validateServiceErrors, with
 * progress hidden either way.
 */
package bajaj.customer.screens.eiaActivation.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

internal fun EIAActivationFragment.applyProfileDetails(profileServiceResponse: ProfileDetailsRes?) {
    // The status code is compared as text, ignoring case, and a null response fails at the !!
    // here.
    if ("200".equals("${profileServiceResponse!!.status_code}", true)) {
        proceedWithProfileSuccess(profileServiceResponse)
    } else {
        Utility.validateServiceErrors(mContext, "${profileServiceResponse.status_code}", profileServiceResponse.status_msg!!)
    }
    (myFragInstance as MainActivity).showHideProgress(false)
}
