/*
 * Looks up bank details for an IFSC code and stores the result in the fragment's bankDetailRes. It
 * then switches to the main thread, where handleBankDetailsResponse reads that field.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import api_calls.BankDetailService
import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DCActivationFragment.fetchBankDetails(bankDetailService: BankDetailService, ifscCode: String) {
    val bankDetailReq = BankDetailReq(ifscCode, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST)
    bankDetailRes = bankDetailService.getBankDetails(bankDetailReq, (myContext as MainActivity).getAppHeaders())
    // The handler runs on Main because it writes to views. It relies on bankDetailRes having just
    // been assigned above.
    withContext(Dispatchers.Main) {
        handleBankDetailsResponse()
    }
}
