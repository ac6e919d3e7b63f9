/*
 * Applies the auto payment link response to the fragment: on a 200 code with status "Success" it
 * stores url as mandateURL; otherwise it reports through Utility. It then marks the link step
 * finished.
 */
package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.utils.Utility

import models.AutoPaymentLinkRes

suspend fun handleAutoPaymentLinkRes(mandateLinkRes: AutoPaymentLinkRes, myFragment: SummaryFragment) {
    if (mandateLinkRes.status_code.toString().equals("200", true)) {
        if (mandateLinkRes.status.toString().equals("Success", true)) {
            myFragment.mandateURL = mandateLinkRes.url!!
        } else {
            Utility.validateServiceFailure(myFragment.myContext, mandateLinkRes.status_code.toString(), mandateLinkRes.status_msg!!)
        }
    } else {
        Utility.validateServiceErrors(myFragment.myContext, mandateLinkRes.status_code.toString(), mandateLinkRes.status_msg!!, false)
    }

    // This is reached on each outcome that does not throw, even when no URL was stored.
    myFragment.getmandateLinkDone = true
    myFragment.dismissMandateProgress()
}
