/*
 * Looks up bank details for an IFSC code, tagging the request with the app's application source
 * and sending the host activity's headers. The response is passed to applyBankDetailsResult on the
 * main dispatcher, because that handler writes to the fragment's views.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import api_calls.BankDetailService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResidentChangeStatusFragment.fetchBankDetails(
    bankDetailService: BankDetailService,
    ifscCode: String,
) {
    val bankDetailReq = BankDetailReq(
        ifscCode,
        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
    )
    val res = bankDetailService.getBankDetails(bankDetailReq, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        applyBankDetailsResult(res)
    }
}
