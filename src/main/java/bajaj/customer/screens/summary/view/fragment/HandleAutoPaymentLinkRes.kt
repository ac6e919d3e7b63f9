package bajaj.customer.screens.summary.view.fragment

import bajaj.customer.screens.utils.Utility

import models.AutoPaymentLinkRes

/**
 * Every outcome marks the link step done and dismisses the mandate progress, even when no URL was
 * stored.
 */
suspend fun handleAutoPaymentLinkRes(revivalPeriodRes: AutoPaymentLinkRes, myFragment: SummaryFragment) {
    if (revivalPeriodRes.status_code.toString().equals("200", true)) {
        if (revivalPeriodRes.status.toString().equals("Success", true)) {
            myFragment.mandateURL = revivalPeriodRes.url!!
        } else {
            Utility.validateServiceFailure(myFragment.myContext, revivalPeriodRes.status_code.toString(), revivalPeriodRes.status_msg!!)
        }
    } else {
        Utility.validateServiceErrors(myFragment.myContext, revivalPeriodRes.status_code.toString(), revivalPeriodRes.status_msg!!, false)
    }

    myFragment.getmandateLinkDone = true
    myFragment.dismissMandateProgress()
}
