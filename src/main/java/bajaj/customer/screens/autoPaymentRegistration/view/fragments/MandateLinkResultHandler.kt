package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility

import models.AutoPaymentLinkRes

/**
 * Only a 200 reply with Success status appends the response for polNum. Other replies are reported
 * through Utility, and the progress indicator is hidden in all cases.
 */
internal fun AutoPaymentRegistrationFragment.handleMandateLinkResult(
    revivalPeriodRes: AutoPaymentLinkRes,
    polNum: String
) {
    if ("200".equals(revivalPeriodRes.status_code.toString(), true)) {
        if ("Success".equals(revivalPeriodRes.status.toString(), true)) {
            appendRevivalResponse(revivalPeriodRes, polNum)
        } else {
            Utility.validateServiceFailure(
                myContext,
                revivalPeriodRes.status_code.toString(),
                revivalPeriodRes.status_msg!!
            )
        }
    } else {
        Utility.validateServiceErrors(
            myContext,
            revivalPeriodRes.status_code.toString(),
            revivalPeriodRes.status_msg!!, false
        )
    }
    (myContext as MainActivity).showHideProgress(false)
}
