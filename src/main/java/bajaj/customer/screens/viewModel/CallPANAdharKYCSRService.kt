/*
 * Submits a KYC update through UpdateKYCService, then posts either a success Resource holding the
 * generic response or an error Resource carrying the exception message.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.UpdateKYCService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CommonGenericRes

import pojo.UpdateKYCReq

suspend fun callPANAdharKYCSRService(result: MutableLiveData<Resource<CommonGenericRes>>, req: UpdateKYCReq, myContext: Context) {
    try {
        val services = UpdateKYCService()
        val headers =(myContext as MainActivity).getAppHeaders()

        val dataOut: CommonGenericRes = services.postUpdateKYCService(req, headers)
        // Using postValue lets this code run off the main thread, and observers get the value
        // later on the main thread.
        result.postValue( Resource.success((dataOut)))
    }
    catch (e: Exception) {

        result.postValue( Resource.error(e.message ?: "", null))
    }

}
