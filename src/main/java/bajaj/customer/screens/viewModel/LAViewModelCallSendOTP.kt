/*
 * Calls LoginService.callSendOTP and posts either the response or the failure into the caller's
 * LiveData, so it never throws to its caller.
 */
package bajaj.customer.screens.viewModel

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.utils.Resource

import models.LoginBasicRes

import pojo.SendOTPReq

internal suspend fun callSendOTP(result: MutableLiveData<Resource<LoginBasicRes>>, req: SendOTPReq) {
    try {
        val service = LoginService()
        val res = service.callSendOTP(req)
        // postValue, unlike setValue, may be called from a background coroutine.
        result.postValue(Resource.success(res))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message ?: "", null))
    }
}
