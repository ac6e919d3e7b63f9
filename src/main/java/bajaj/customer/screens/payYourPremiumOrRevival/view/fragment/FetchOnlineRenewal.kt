/*
 * Calls the renewal validation API on the caller's dispatcher and stores the response in the
 * fragment's validateOnlineRenewalRes field.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PayURPremiumOrRevivalFragment.fetchOnlineRenewal(
    apis: RevivalServices,
    validateReq: ValidateOnlineRenewalReq
) {
    // Assignment must finish before applyOnlineRenewalResult runs, since that reads this field
    // with !!.
    validateOnlineRenewalRes = apis.validateOnlineRenewal(
        validateReq,
        (myContext as MainActivity).getAppHeaders()
    )

    // UI updates must run on the main thread
    withContext(Dispatchers.Main) {
        applyOnlineRenewalResult()
    }

}
