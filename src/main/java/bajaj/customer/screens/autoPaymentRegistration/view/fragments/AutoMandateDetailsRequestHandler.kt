/*
 * Fetches auto-mandate details on the caller's coroutine context, then switches to the main
 * thread. It passes the response to handleAutoMandateDetailsResult, which updates the views and
 * hides the progress indicator.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import api_calls.MandateRegistrationService

import bajaj.customer.screens.MainActivity

import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoPaymentRegistrationFragment.requestAutoMandateDetails(
    service: MandateRegistrationService,
    req: AutoMandateDetailsReq,
    isPostMandate: Boolean
) {
    // myContext must be a MainActivity, because a failed cast throws ClassCastException before any
    // request is sent.
    val res = service.autoMandateDetailsService(req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handleAutoMandateDetailsResult(res, isPostMandate)
    }
}
