/*
 * Requests a mandate group id on the caller's coroutine context, then hands the response to
 * handleGroupIdResult on the main thread. polNum is not sent; it is only passed through for the
 * handler to record.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import api_calls.MandateRegistrationService

import bajaj.customer.screens.MainActivity

import com.jetbrains.handson.mpp.mobile.models.MandateGroupIdReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoPaymentRegistrationFragment.requestGroupId(
    service: MandateRegistrationService,
    req: MandateGroupIdReq,
    polNum: ArrayList<String>
) {
    // This throws ClassCastException if myContext is not a MainActivity.
    val groupIDRes = service.getGroupID(req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        handleGroupIdResult(groupIDRes, polNum)
    }
}
