/*
 * Fetches bank details for one IFSC code and hands the reply to BankDetailsResultHandler. The
 * response is stored on the fragment, which is where the handler reads it.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import api_calls.BankDetailService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.jetbrains.handson.mpp.mobile.models.BankDetailReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BankDetailsServiceCall(private val fragment: UpdateBankDetailsFragment,
                                            private val bankDetailService: BankDetailService,
    private val ifscCode: String ) {
  suspend  fun run() {
      val bankDetailReq = BankDetailReq(ifscCode, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST)

        val appHeaders = (fragment.myContext as MainActivity).getAppHeaders()
        fragment.bankDetailRes=bankDetailService.getBankDetails(bankDetailReq,appHeaders)
        // The handler writes to views, so it runs on the main dispatcher, after the network call
        // has returned.
        withContext(Dispatchers.Main) {

            BankDetailsResultHandler(fragment).run()


        }


    }
}
