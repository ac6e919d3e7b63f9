/*
 * Applies the top-up premium service response on the fragment. A 200 code with a Success status
 * either opens the document-upload screen, when the message asks for documents, or shows an alert
 * with the message and SR number for OPUS policies. Other statuses and codes go to Utility's
 * failure or error handlers, and progress is hidden at the end.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumDocsFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import models.CommonGenericRes

fun PaySuccessOrFailureFragment.applyTopUpPremiumResult(topupServiceRes: CommonGenericRes?) {
    /* Check Status Code */
    if ("200".equals(topupServiceRes!!.status_code.toString(), ignoreCase = true)) {
        /* Check Status */
        if ("Success".equals(topupServiceRes.status.toString(), ignoreCase = true)) {
            // The route depends on a case-insensitive substring match on the message text, so any
            // change to that wording changes the screen shown.
            if (topupServiceRes.status_msg!!.contains("Please upload below documents",
                    ignoreCase = true)) {
                /* Redirect Documents Upload Screen */
                NavUtil.navWithBackStack(myContext,
                    TopUpPremiumDocsFragment(),
                    resources.getString(R.string.top_up_premium))
            } /* For OPUS Policies */ else {
                // Reads the request object set before the call; when its flag is not Y, this
                // branch shows nothing.
                if (topUpPremiumSrReqObj!!.is_opus_policy.equals(getString(R.string.y),
                        ignoreCase = true)) {
                    showMyAlert(topupServiceRes.status_msg.toString(),
                        topupServiceRes.srn_no.toString())
                }
            }
        } /* Status Code is there but in "Failure" cases */ else {
            Utility.validateServiceFailure(myContext,
                topupServiceRes.status_code.toString(),
                topupServiceRes.status_msg!!)
        }
    } /* When status code is not "200" */ else {
        Utility.validateServiceErrors(myContext,
            topupServiceRes.status_code.toString(),
            topupServiceRes.status_msg!!,
            false)
    }

    (myContext as MainActivity).showHideProgress(false)
}
