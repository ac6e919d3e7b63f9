/*
 * Builds an auto-payment link request from the policy number with the Android source tag. It sends
 * the request using headers from the receiver fragment's activity. The response then goes to the
 * given fragment's result handler on the main thread.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.AutoPaymentLinkReq

suspend fun AutoPaymentRegistrationFragment.callGetMandateLinkApi(
    revivalServices: RevivalServices, polNumber: String,
    autoPaymentRegistrationFragment: AutoPaymentRegistrationFragment
) {
    val req = AutoPaymentLinkReq(polNumber, AppConstants.Constants.APPLICATION_SOURCE_ANDROID)

    val response = revivalServices.callAutoPaymentLinkReq(
        req,
        (this.myContext as MainActivity).getAppHeaders()
    )


    withContext(Dispatchers.Main) {
        autoPaymentRegistrationFragment.handleMandateLinkResult(response, polNumber)
    }
}
