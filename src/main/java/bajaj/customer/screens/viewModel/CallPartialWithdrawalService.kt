/*
 * Submits a partial-withdrawal request and posts its generic response, or an error, to the given
 * LiveData. The caller's context must be MainActivity to supply the headers.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.api_calls.PartialWithdrawalService

import models.CommonGenericRes

import pojo.PartialWithdrawalReq

suspend fun callPartialWithdrawalService(result: MutableLiveData<Resource<CommonGenericRes>>, req: PartialWithdrawalReq, myContext: Context) {

    try {
        val services = PartialWithdrawalService()
        val headers =(myContext as MainActivity).getAppHeaders()

        // The suspend call pauses here, and a success is posted only after it returns, so an
        // exception skips straight to the error post.
        val dataOut: CommonGenericRes = services.submitPartialWithdrawalSR(req, headers)
        result.postValue( Resource.success((dataOut)))
    }
    catch (e: Exception) {

        result.postValue( Resource.error(e.message ?: "", null))
    }

}
