/*
 * Looks up bank details through BankDetailService and posts either the response or the exception's
 * message to the given LiveData, so observers get one Resource per call.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.BankDetailService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes

suspend fun callBankDetailsService(result: MutableLiveData<Resource<BankDetailRes>>, req: BankDetailReq, myContext:Context) {
    try {
        val response = BankDetailService().getBankDetails(req, (myContext as MainActivity).getAppHeaders())
        result.postValue(Resource.success(response))

    } catch (throwable: Exception) {
        // Error Resources carry null data alongside the message.
        result.postValue(Resource.error(throwable.message ?: "", null))
    }
}
