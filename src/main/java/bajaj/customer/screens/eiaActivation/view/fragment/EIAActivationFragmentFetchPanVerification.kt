/*
 * Calls the PAN validation service with the activity's app headers and stores the reply in
 * validatePANRes. It then switches to the main thread so applyPanVerifyResult can read that reply
 * and update the views.
 */
package bajaj.customer.screens.eiaActivation.view.fragment

import api_calls.PANAdhaarService
import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.PANValidateReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EIAActivationFragment.fetchPanVerification(
    panAdhaarService: PANAdhaarService,
    request: PANValidateReq,
) {
    validatePANRes = panAdhaarService.validatePAN(request, (myFragInstance as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) { applyPanVerifyResult() }
}
