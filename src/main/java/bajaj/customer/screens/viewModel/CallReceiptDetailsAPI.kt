/*
 * Fetches receipt details, taking the payment link id and the multi-policy choice from shared
 * AppConstants values read at call time, and posts the response or the error message as a
 * Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.appconstants.AppConstants

import models.ReceiptDetailsRes

suspend fun callReceiptDetailsAPI(result: MutableLiveData<Resource<ReceiptDetailsRes>>, myContext: Context) {
    try {
        val services = RevivalServices()
        val req: String = AppConstants.Constants.PAYMENT_LINK_ID

        // When MULTI_POLICY_SELECTED is true, MULTI_RN_POL_FLAG is sent as the renewal argument;
        // otherwise RENEWAL_PAYMENT_FLAG is sent.
        val renewal: String =
            if(AppConstants.Constants.MULTI_POLICY_SELECTED)
            {AppConstants.Constants.MULTI_RN_POL_FLAG}
            else
            {AppConstants.Constants.RENEWAL_PAYMENT_FLAG}
        val headers =(myContext as MainActivity).getAppHeaders()

        val dataOut: ReceiptDetailsRes = services.getReceiptDetails(req, renewal, headers)
        result.postValue( Resource.success((dataOut)))
    } catch (e: Exception) {

        result.postValue( Resource.error(e.message ?: "", null))
    }
}
