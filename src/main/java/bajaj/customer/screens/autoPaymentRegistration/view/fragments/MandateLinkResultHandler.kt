/*
 * Handles a mandate link response for one policy number. A 200 Success response goes to
 * appendRevivalResponse. A 200 with another status goes to validateServiceFailure, and any other
 * code goes to validateServiceErrors. The progress indicator is hidden afterwards.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import models.AutoPaymentLinkRes

internal fun AutoPaymentRegistrationFragment.handleMandateLinkResult(
    mandateLinkRes: AutoPaymentLinkRes,
    polNum: String
) {
    if ("200".equals(mandateLinkRes.status_code.toString(), true)) {
        if ("Success".equals(mandateLinkRes.status.toString(), true)) {
            appendRevivalResponse(mandateLinkRes, polNum)
        } else {
            // The !! on status_msg throws when it is null, so the progress reset below would not
            // run.
            Utility.validateServiceFailure(
                myContext,
                mandateLinkRes.status_code.toString(),
                mandateLinkRes.status_msg!!
            )
        }
    } else {
        Utility.validateServiceErrors(
            myContext,
            mandateLinkRes.status_code.toString(),
            mandateLinkRes.status_msg!!, false
        )
    }
    (myContext as MainActivity).showHideProgress(false)
}
